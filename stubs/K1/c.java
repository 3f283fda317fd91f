// Stands in for the watch stream: started until a() closes it with a state and status.
package K1;

import io.grpc.Status;

public final class c {

    public boolean started;
    public A_2 state;
    public Status status;

    public boolean c() {
        return this.started;
    }

    public void a(A_2 state, Status status) {
        this.started = false;
        this.state = state;
        this.status = status;
    }
}
