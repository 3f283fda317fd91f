// Stands in for a task holder of one object.
package C0;

public final class l_2 {

    public final Object b;

    public l_2(Object b) {
        this.b = b;
    }
}
