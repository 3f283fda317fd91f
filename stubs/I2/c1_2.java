// Stands in for the transport: keeps the status it was shut down with.
package I2;

import G2.n0_2;

public final class c1_2 {

    public n0_2 status;

    public void a(n0_2 status) {
        this.status = status;
    }
}
