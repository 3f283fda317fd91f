// Stands in for the outside sign-in error types.
package autherror;

public enum AuthErrorType {
    AUTHORIZE_FAILURE
}
