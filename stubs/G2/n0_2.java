// Stands in for the call status: a code and a description.
package G2;

public final class n0_2 {

    public static final n0_2 e = new n0_2("OK", null);
    public static final n0_2 n = new n0_2("UNAVAILABLE", null);

    public final String a;
    public final String b;

    public n0_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public n0_2 g(String description) {
        return new n0_2(this.a, description);
    }
}
