// Stands in for the sign-in result.
package auth;

public final class SignInResult {

    public final String uid;
    public final String email;

    public SignInResult(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }
}
