// Stands in for the menu presenter; counts its calls.
package j;

public final class i_2 {

    public int calls;

    public void k() {
        this.calls++;
    }
}
