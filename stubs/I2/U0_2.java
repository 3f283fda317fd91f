// Stands in for the channel; counts calls of D().
package I2;

import G2.n0_2;

public final class U0_2 {

    public static final n0_2 k0 = n0_2.n.g("Channel shutdown invoked");

    public final Counter p = new Counter();
    public boolean z;
    public final W1_2 y = new W1_2();
    public int calls;

    public void D() {
        this.calls++;
    }
}
