// Stands in for the transport: keeps the status it was shut down with.
package I2;

import io.grpc.Status;

public final class c1_2 {

    public Status status;

    public void a(Status status) {
        this.status = status;
    }
}
