// Stands in for the host's result callback.
package callback;

public interface ResultCallback {

    void invoke(Object result);
}
