// Stands in for a call member; counts its calls.
package G2;

public final class z_2 {

    public int calls;

    public void m() {
        this.calls++;
    }
}
