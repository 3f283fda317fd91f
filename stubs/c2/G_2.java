// Stands in for the one-element list helper.
package c2;

import java.util.Collections;
import java.util.List;

public final class G_2 {

    public static List U(Object item) {
        return Collections.singletonList(item);
    }
}
