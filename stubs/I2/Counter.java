// Stands in for members the network kinds only call: counts the calls; b() answers allowed.
package I2;

public final class Counter {

    public int calls;
    public boolean allowed;

    public boolean b() {
        this.calls++;
        return this.allowed;
    }

    public void d() {
        this.calls++;
    }
}
