// Stands in for the host's token provider, which runs its listeners on a token change.
package auth;

public interface TokenAuthProvider {

    void addTokenListener(Runnable listener);
}
