package app.dispatch;

/**
 * App-check credentials; handleReference only locks on them.
 */
public final class AppCheckCredentials {
}
