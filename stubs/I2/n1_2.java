// Stands in for a task holder of one object.
package I2;

public final class n1_2 {

    public final Object c;

    public n1_2(Object c) {
        this.c = c;
    }
}
