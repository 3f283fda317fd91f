/*
 * Holds a failure with a fixed domain string, a message that getMessage() returns, and a details
 * map; no message is passed to the superclass.
 */
package app.functions;

import java.util.HashMap;

public final class FunctionsException extends RuntimeException {

    public final String domain;
    public final String message;
    public final HashMap details;

    public FunctionsException(String message, HashMap details) {
        this.domain = "firebase_functions";
        this.message = message;
        this.details = details;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
