// Stands in for the connection result: a code and two values.
package F0;

public final class a_2 {

    public final int code;
    public final Object b;
    public final Object c;

    public a_2(int code, Object b, Object c) {
        this.code = code;
        this.b = b;
        this.c = c;
    }
}
