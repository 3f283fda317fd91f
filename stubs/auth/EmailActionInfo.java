// Stands in for the e-mail details of an action code.
package auth;

public final class EmailActionInfo {

    public final String email;
    public final String previousEmail;

    public EmailActionInfo(String email, String previousEmail) {
        this.email = email;
        this.previousEmail = previousEmail;
    }

    public String email() {
        return this.email;
    }
}
