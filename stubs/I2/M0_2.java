// Stands in for a task holder of a channel.
package I2;

public final class M0_2 {

    public final U0_2 e;

    public M0_2(U0_2 e) {
        this.e = e;
    }
}
