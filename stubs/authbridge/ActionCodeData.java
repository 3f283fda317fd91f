// Stands in for the reply data of an action code.
package authbridge;

public final class ActionCodeData {

    public String email;
    public String previousEmail;
}
