// Stands in for the error that carries a code and a message.
package E2;

public final class d_2 extends RuntimeException {

    public final String a;
    public final String b;

    public d_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
