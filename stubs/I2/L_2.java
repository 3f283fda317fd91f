// Stands in for a task holder of a member to run.
package I2;

public final class L_2 {

    public final j.i_2 a;

    public L_2(j.i_2 a) {
        this.a = a;
    }
}
