// Stands in for the named key.
package G2;

public final class V_2 {

    public final String a;

    public V_2(String a) {
        this.a = a;
    }
}
