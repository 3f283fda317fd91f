// Stands in for the retriable stream: closed when z, keeps the substream r() hands it.
package I2;

public final class J0_2 {

    public boolean z;
    public final Counter u = new Counter();
    public R1_2 substream;

    public void r(R1_2 substream) {
        this.substream = substream;
    }
}
