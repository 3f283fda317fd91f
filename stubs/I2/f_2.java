// Stands in for the task that raises a limit from the value it read.
package I2;

public final class f_2 {

    public final long a_3;
    public final Object b;

    public f_2(long a_3, Object b) {
        this.a_3 = a_3;
        this.b = b;
    }
}
