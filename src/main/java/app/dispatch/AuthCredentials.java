package app.dispatch;

import auth.TokenAuthProvider;

/**
 * Auth credentials: the token provider and a count of the token changes seen.
 */
public final class AuthCredentials {

    public TokenAuthProvider authProvider;
    public int tokenChanges;
    // Registered with the provider, which runs it on each token change.
    public final Runnable tokenListener = this::onTokenChanged;

    /**
     * Synchronized, so increments from the provider's listener and from the dispatcher are not
     * lost to a race.
     */
    public synchronized void onTokenChanged() {
        this.tokenChanges++;
    }
}
