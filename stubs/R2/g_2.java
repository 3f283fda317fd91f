// Stands in for the result box: a success value or an R2.f_2 failure.
package R2;

public final class g_2 {

    public final Object a;

    public g_2(Object a) {
        this.a = a;
    }

    public static Throwable a(Object value) {
        return value instanceof f_2 ? ((f_2) value).a : null;
    }
}
