// Stands in for the host's success callback.
package listener;

public interface SuccessCallback {

    void invoke(Object result);
}
