// Stands in for the sign-in error.
package autherror;

public final class AuthError {

    public final AuthErrorType type;
    public final String message;
    public final Throwable cause;

    public AuthError(AuthErrorType type, String message, Throwable cause) {
        this.type = type;
        this.message = message;
        this.cause = cause;
    }
}
