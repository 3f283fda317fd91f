// Stands in for the list helpers.
package S2;

import java.util.Arrays;
import java.util.List;

public final class k_2 {

    public static List y0(Object[] items) {
        return Arrays.asList(items);
    }
}
