// Stands in for the task that shuts a subchannel's transport down with a status.
package I2;

import G2.n0_2;

public final class p0 implements Runnable {

    public final w0_2 a;
    public final n0_2 b;
    public final int c;

    public p0(w0_2 a, n0_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        this.a.r.a(this.b);
    }
}
