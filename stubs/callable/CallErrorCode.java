// Stands in for the callable error codes.
package callable;

public enum CallErrorCode {
    INTERNAL
}
