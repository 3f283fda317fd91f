/*
 * Checks that ErrorMapper, built on a recording sink and an order value, answers a wrapped result
 * by sending a list: one element for a success, or a code, message and details for a failure. Each
 * case goes through reply, which also requires invoke to return Kotlin's Unit.
 */
package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    /**
     * Messages in arrival order; reply removes the oldest one each time.
     */
    private final List<Object> sent = new ArrayList<>();
    private final s2.i_2 sink = new s2.i_2() {
        @Override
        public void c(Object message) {
            sent.add(message);
        }

        @Override
        public void a() {
            sent.add("end");
        }
    };

    private Object reply(int order, Object value) {
        assertEquals(kotlin.Unit.INSTANCE, new ErrorMapper(this.sink, order).invoke(new R2.g_2(value)));
        return this.sent.remove(0);
    }

    @Test
    public void successRepliesWithThePayloadOrNull() {
        // With order 0 a success drops its payload and replies with a list holding only null.
        assertEquals(Arrays.asList((Object) null), reply(0, "ignored"));
        assertEquals(Arrays.asList("payload"), reply(1, "payload"));
    }

    @Test
    public void failuresReplyWithTheirThreeFields() {
        HashMap details = new HashMap();
        assertEquals(Arrays.asList("firebase_functions", "denied", details), reply(0, new R2.f_2(new FunctionsException("denied", details))));
        assertEquals(Arrays.asList("not-found", "gone", null), reply(2, new R2.f_2(new E2.d_2("not-found", "gone"))));
        // Any other exception gives its simple class name, its toString and a text with its cause
        // and stack trace.
        List other = (List) reply(5, new R2.f_2(new IllegalStateException("broken")));
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: broken"), other.subList(0, 2));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: broken"));
    }
}
