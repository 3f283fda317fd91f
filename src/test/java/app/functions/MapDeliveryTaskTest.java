/*
 * Checks that running a MapDeliveryTask built on a StreamHandler, a map and the value 1 hands that
 * same map to the sink's c once and sends nothing else.
 */
package app.functions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class MapDeliveryTaskTest {

    @Test
    public void runDeliversTheMap() {
        List<Object> sent = new ArrayList<>();
        HashMap data = new HashMap();
        new MapDeliveryTask(new StreamHandler(new s2.i_2() {
            @Override
            public void c(Object message) {
                sent.add(message);
            }

            @Override
            public void a() {
            }
        }), data, 1).run();
        assertEquals(List.of(data), sent);
    }
}
