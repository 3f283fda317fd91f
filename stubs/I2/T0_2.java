// Stands in for a task holder of a subchannel.
package I2;

public final class T0_2 {

    public final w0_2 f;

    public T0_2(w0_2 f) {
        this.f = f;
    }
}
