// Stands in for the context of a callable call: its three tokens, each may be null.
package callable;

public final class CallContext {

    public final String authToken;
    public final String instanceIdToken;
    public final String appCheckToken;

    public CallContext(String authToken, String instanceIdToken, String appCheckToken) {
        this.authToken = authToken;
        this.instanceIdToken = instanceIdToken;
        this.appCheckToken = appCheckToken;
    }
}
