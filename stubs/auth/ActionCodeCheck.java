// Stands in for the result of checking an action code.
package auth;

public final class ActionCodeCheck {

    public final int operation;
    public final EmailActionInfo info;

    public ActionCodeCheck(int operation, EmailActionInfo info) {
        this.operation = operation;
        this.info = info;
    }
}
