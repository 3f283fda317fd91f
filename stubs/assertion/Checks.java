// Stands in for the assertion helper.
package assertion;

public final class Checks {

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
