/*
 * Checks that running a kind-0 CleanupTask ends the handler's event sink, which records the sink's
 * a() call as "end".
 */
package app.functions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CleanupTaskTest {

    @Test
    public void runEndsTheStream() {
        List<Object> sent = new ArrayList<>();
        new CleanupTask(new StreamHandler(new s2.i_2() {
            @Override
            public void c(Object message) {
            }

            @Override
            public void a() {
                sent.add("end");
            }
        }), 0).run();
        assertEquals(List.of("end"), sent);
    }
}
