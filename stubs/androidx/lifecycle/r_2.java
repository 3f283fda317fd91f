// Stands in for the live value: a pending value under lock a, set by h().
package androidx.lifecycle;

public final class r_2 {

    public static final Object k_3 = new Object();

    public final Object a = new Object();
    public Object f = k_3;
    public Object value;

    public void h(Object value) {
        this.value = value;
    }
}
