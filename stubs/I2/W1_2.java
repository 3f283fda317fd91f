// Stands in for a channel member; counts its calls.
package I2;

public final class W1_2 {

    public int calls;

    public void o() {
        this.calls++;
    }
}
