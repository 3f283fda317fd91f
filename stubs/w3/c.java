// Stands in for the sink over an OutputStream.
package w3;

import java.io.IOException;
import java.io.OutputStream;

public final class c {

    public final OutputStream a;

    public c(OutputStream a) {
        this.a = a;
    }

    public void l(long count, h_2 buffer) throws IOException {
        this.a.write(buffer.a, 0, (int) count);
    }

    public void close() throws IOException {
        this.a.close();
    }
}
