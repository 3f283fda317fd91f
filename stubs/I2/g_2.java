// Stands in for the named limit and the logger its increases are reported on.
package I2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class g_2 {

    public static final Logger c = Logger.getLogger(g_2.class.getName());

    public final String a;
    public final AtomicLong b;

    public g_2(String a, long limit) {
        this.a = a;
        this.b = new AtomicLong(limit);
    }
}
