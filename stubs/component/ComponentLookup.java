// Stands in for the host's component lookup over the components it holds by key.
package component;

import inject.DeferredProvider;
import java.util.Map;
import java.util.Set;

public final class ComponentLookup {

    public final Map keyToComponent;

    public ComponentLookup(Map keyToComponent) {
        this.keyToComponent = keyToComponent;
    }

    public Object get(Class type) {
        return getQualified(ComponentKey.unqualified(type));
    }

    public Object getQualified(ComponentKey key) {
        return this.keyToComponent.get(key);
    }

    // A set-valued component: every component registered under the key.
    public Set setOf(ComponentKey key) {
        return (Set) this.keyToComponent.get(key);
    }

    public DeferredProvider getProvider(Class type) {
        return () -> get(type);
    }
}
