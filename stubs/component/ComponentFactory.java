// Stands in for the host's component factory.
package component;

public interface ComponentFactory {

    Object create(ComponentLookup lookup);
}
