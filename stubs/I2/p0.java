// Stands in for the task that shuts a subchannel's transport down with a status.
package I2;

import io.grpc.Status;

public final class p0 implements Runnable {

    public final w0_2 a;
    public final Status b;

    public p0(w0_2 a, Status b, int c) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        this.a.r.a(this.b);
    }
}
