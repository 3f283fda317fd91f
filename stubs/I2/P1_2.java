// Stands in for the task that hands a substream to the stream its holder holds.
package I2;

public final class P1_2 {

    public final n1_2 c;
    public final R1_2 b;

    public P1_2(n1_2 c, R1_2 b) {
        this.c = c;
        this.b = b;
    }
}
