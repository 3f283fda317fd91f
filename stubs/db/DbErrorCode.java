// Stands in for the outside document store's error codes.
package db;

public enum DbErrorCode {
    ABORTED,
    UNAUTHENTICATED
}
