// Stands in for the byte buffer: its bytes and their count b.
package w3;

public final class h_2 {

    public final byte[] a;
    public final long b;

    public h_2(byte[] a) {
        this.a = a;
        this.b = a.length;
    }
}
