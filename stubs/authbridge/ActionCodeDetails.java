// Stands in for the reply details of an action code.
package authbridge;

public final class ActionCodeDetails {

    public ActionCodeOperation operation;
    public ActionCodeData data;
}
