// Stands in for the document store's error with its code.
package db;

public final class DbException extends RuntimeException {

    public final DbErrorCode code;

    public DbException(String message, DbErrorCode code) {
        super(message);
        this.code = code;
    }
}
