// Stands in for the failure marker that a result box holds.
package R2;

public final class f_2 {

    public final Throwable a;

    public f_2(Throwable a) {
        this.a = a;
    }
}
