// Stands in for the host's sign-in flow callback.
package authflow;

public interface FlowCallback {

    void onError(autherror.AuthError error);
}
