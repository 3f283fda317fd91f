// Stands in for a task holder of one object.
package Y1;

public final class c {

    public final Object b;

    public c(Object b) {
        this.b = b;
    }
}
