// Stands in for the subchannel: its address state, transport and executor.
package I2;

import java.util.concurrent.Executor;

public final class w0_2 {

    public Object q;
    public c1_2 r;
    public Executor k;
}
