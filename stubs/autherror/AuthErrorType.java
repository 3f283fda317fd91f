// Stands in for the sign-in error types.
package autherror;

public enum AuthErrorType {
    AUTHORIZE_FAILURE
}
