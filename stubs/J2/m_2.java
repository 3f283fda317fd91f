// Stands in for the client transport: its executor, lock and the failure o() was given.
package J2;

import java.util.concurrent.Executor;

public final class m_2 {

    public final Executor o;
    public final Runnable t;
    public final Object k = new Object();
    public int C;
    public int calls;
    public Throwable failure;

    public m_2(Executor o, Runnable t) {
        this.o = o;
        this.t = t;
    }

    public void s() {
        this.calls++;
    }

    public void o(Throwable failure) {
        this.failure = failure;
    }
}
