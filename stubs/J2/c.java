// Stands in for the async sink: its transport, sink, buffer and socket.
package J2;

import java.net.Socket;

public final class c {

    public final m_2 d;
    public final w3.c o;
    public final w3.h_2 b;
    public final Socket p;

    public c(m_2 d, w3.c o, w3.h_2 b, Socket p) {
        this.d = d;
        this.o = o;
        this.b = b;
        this.p = p;
    }
}
