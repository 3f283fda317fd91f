// Stands in for the host's deferred provider of a component.
package inject;

public interface DeferredProvider {

    Object get();
}
