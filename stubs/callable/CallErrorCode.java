// Stands in for the outside callable error codes.
package callable;

public enum CallErrorCode {
    INTERNAL
}
