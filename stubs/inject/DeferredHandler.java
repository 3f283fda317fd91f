// Stands in for the host's handler of a deferred provider.
package inject;

public interface DeferredHandler {

    void handleReference(DeferredProvider provider);
}
