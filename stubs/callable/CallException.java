// Stands in for the callable error with its code.
package callable;

public final class CallException extends Exception {

    public final CallErrorCode code;

    public CallException(String message, CallErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
