// Stands in for the channel; counts calls of D().
package I2;

import io.grpc.Status;

public final class U0_2 {

    public static final Status k0 = Status.UNAVAILABLE.withDescription("Channel shutdown invoked");

    public final Counter p = new Counter();
    public boolean z;
    public final W1_2 y = new W1_2();
    public int calls;

    public void D() {
        this.calls++;
    }
}
