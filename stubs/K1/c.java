// Stands in for the watch stream: started until a() closes it with a state and status.
package K1;

import G2.n0_2;

public final class c {

    public boolean started;
    public A_2 state;
    public n0_2 status;

    public boolean c() {
        return this.started;
    }

    public void a(A_2 state, n0_2 status) {
        this.started = false;
        this.state = state;
        this.status = status;
    }
}
