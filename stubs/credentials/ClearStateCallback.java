// Stands in for the host's callback of a cleared credential state.
package credentials;

public interface ClearStateCallback {

    void onResult(Object result);
}
