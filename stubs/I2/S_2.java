// Stands in for a task holder of a member to run.
package I2;

public final class S_2 {

    public final Counter a;

    public S_2(Counter a) {
        this.a = a;
    }
}
