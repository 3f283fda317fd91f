// Stands in for the component key: a type, with a qualifier or none.
package component;

import java.util.Objects;

public final class ComponentKey {

    public final Object qualifier;
    public final Class type;

    public ComponentKey(Object qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static ComponentKey unqualified(Class type) {
        return new ComponentKey(null, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && Objects.equals(((ComponentKey) other).qualifier, this.qualifier) && ((ComponentKey) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.qualifier, this.type);
    }
}
