// Stands in for a task holder of one object.
package I2;

public final class H_2 {

    public final Object b;

    public H_2(Object b) {
        this.b = b;
    }
}
