// Stands in for a task holder of one object.
package I2;

public final class F_2 {

    public final Object b;

    public F_2(Object b) {
        this.b = b;
    }
}
