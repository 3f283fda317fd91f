// Stands in for the retry task: its pending handle, whether it may retry, and e() retrying.
package I2;

public final class p1_2 {

    public Object k;
    public final Counter h = new Counter();
    public int retries;

    public void e() {
        this.retries++;
    }
}
