// Stands in for the retriable stream: closed when z, keeps the substream r() hands it.
package I2;

import G2.V_2;

public final class J0_2 {

    public static final V_2 E = new V_2("previous-attempts");

    public boolean z;
    public final Counter u = new Counter();
    public R1_2 substream;

    public void r(R1_2 substream) {
        this.substream = substream;
    }
}
