// Stands in for the document store's error codes.
package db;

public enum DbErrorCode {
    ABORTED,
    UNAUTHENTICATED
}
