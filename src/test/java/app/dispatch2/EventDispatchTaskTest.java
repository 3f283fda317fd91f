/*
 * Exercises EventDispatchTask, a Runnable built from a target and an int kind, whose run acts on
 * the target in a way chosen by that kind. Most tests call run directly through the helper and
 * check fields or counters on the target. Kind 0 reposts itself on the main looper, so its test
 * advances Robolectric's paused Choreographer frame by frame. Robolectric also supplies the
 * activity, dialog and looper the Android kinds need. The got list records what callbacks, streams
 * and log filters receive, in order.
 */
package app.dispatch2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import I2.Counter;
import I2.F_2;
import I2.H_2;
import I2.J0_2;
import I2.L_2;
import I2.M0_2;
import I2.P1_2;
import I2.R1_2;
import I2.S_2;
import I2.T0_2;
import I2.U0_2;
import I2.c1_2;
import I2.n1_2;
import I2.p1_2;
import I2.w0_2;
import J2.m_2;
import K1.A_2;
import a0.p_2;
import a0.s_2;
import android.app.Activity;
import android.app.Dialog;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.r_2;
import b.j_2;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.grpc.Status;
import j.B_2;
import j.i_2;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class EventDispatchTaskTest {

    /**
     * Filled in order by callbacks, streams and the log filter; each test gets a fresh list.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Runs the task synchronously on the test thread, so its effects can be checked on the next
     * line.
     */
    private static void run(Object target, int kind) {
        new EventDispatchTask(target, kind).run();
    }

    @Test
    public void kind0ScrollsAFrameAndRepostsItselfUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        B_2 list = new B_2(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        activity.setContentView(list);
        // Idling runs the pending layout, so the list has child rows before any scrolling.
        shadowOf(getMainLooper()).idle();
        // Then frames every 16 ms of the looper's clock, not at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AutoScrollHelper helper = new AutoScrollHelper(list);
        ScrollRamp ramp = helper.scroller;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // A ramp finished at 0.5 and 1 px/ms scroll 16 px in a 16 ms frame.
        helper.running = true;
        ramp.velocity = 1f;
        ramp.rampValue = 0.5f;
        ramp.lastFrameTime = now - 16;
        run(helper, 0);
        // Scrolling 16 px down the content moves the first row's top from 0 to -16.
        assertEquals(-16, list.getChildAt(0).getTop());
        helper.firstFrame = helper.needsCancel = true;
        ramp.stopTime = 5;
        ramp.rampValue = 0;
        run(helper, 0);
        // firstFrame with a stopTime set restarts the ramp: startTime becomes this frame's time,
        // stopTime goes back to -1, rampValue is 0.5 again, and both flags are cleared.
        assertEquals(List.of(ramp.lastFrameTime, -1L, 0.5f, false, false), List.of(ramp.startTime, ramp.stopTime, ramp.rampValue, helper.firstFrame, helper.needsCancel));
        long first = ramp.lastFrameTime;
        // The first run reposted the task for the next frame, so idling the looper by 100 ms runs
        // more frames and advances lastFrameTime.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ramp.lastFrameTime > first);
        // A stopTime already in the past finishes the ramp, and the next frames clear running.
        ramp.stopTime = 1;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(helper.running);
        helper.running = true;
        ramp.stopTime = -1;
        // With velocity 0, canScroll is false, so a single run clears running without scrolling.
        ramp.velocity = 0;
        run(helper, 0);
        assertFalse(helper.running);
        helper.running = true;
        ramp.velocity = 1;
        // lastFrameTime 0 marks a ramp that was never started, so computing a delta throws with
        // this message.
        ramp.lastFrameTime = 0;
        assertEquals("Cannot compute scroll delta before calling start()", assertThrows(RuntimeException.class, () -> run(helper, 0)).getMessage());
    }

    @Test
    public void kind1FailsAPendingTaskWithATimeout() {
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        // Kind 1 fails a task that is still pending with a TIMEOUT exception.
        run(pending, 1);
        assertEquals("TIMEOUT", pending.getTask().getException().getMessage());
        TaskCompletionSource<Object> answered = new TaskCompletionSource<>();
        answered.setResult("reply");
        // An already answered task keeps its result, so the timeout never overwrites a reply.
        run(answered, 1);
        assertEquals("reply", answered.getTask().getResult());
    }

    @Test
    public void kinds2To12ReachTheMembersTheyName() {
        i_2 presenter = new i_2();
        run(new L_2(presenter), 2);
        Counter member = new Counter();
        run(new S_2(member), 3);
        U0_2 channel = new U0_2();
        run(new F_2(channel), 5);
        G2.z_2 call = new G2.z_2();
        run(new n1_2(call), 9);
        run(channel.y, 12);
        // Kinds 2, 3, 5, 9 and 12 each reach their member exactly once.
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(presenter.calls, member.calls, channel.calls, call.calls, channel.y.calls));
        // Kind 6 reaches p on every run but reaches y only once z is set, as the counts 1,1 and
        // then 2,2 show.
        run(new M0_2(channel), 6);
        assertEquals(List.of(1, 1), List.of(channel.p.calls, channel.y.calls));
        channel.z = true;
        run(new M0_2(channel), 6);
        assertEquals(List.of(2, 2), List.of(channel.p.calls, channel.y.calls));
        p1_2 retry = new p1_2();
        retry.k = "pending";
        run(retry, 8);
        // Kind 8 clears k even while h.allowed is false.
        assertNull(retry.k);
        retry.h.allowed = true;
        run(retry, 8);
        // h is reached on both runs, but retries counts only the run with allowed set.
        assertEquals(List.of(2, 1), List.of(retry.h.calls, retry.retries));
        J0_2 stream = new J0_2();
        run(stream, 10);
        stream.z = true;
        run(stream, 10);
        // Of the two kind-10 runs, one with z unset and one with it set, only one reaches u.
        assertEquals(1, stream.u.calls);
        R1_2 substream = new R1_2();
        run(new P1_2(new n1_2(stream), substream), 11);
        // Kind 11 hands the substream to the stream wrapped by n1_2.
        assertSame(substream, stream.substream);
    }

    @Test
    public void kinds4And7ShutTheSubchannelTransportDown() {
        w0_2 subchannel = new w0_2();
        c1_2 old = new c1_2();
        subchannel.q = "address";
        subchannel.r = old;
        run(new H_2(subchannel), 4);
        // Kind 4 shuts the old transport down with UNAVAILABLE and this description.
        assertEquals(List.of(Status.Code.UNAVAILABLE, "InternalSubchannel closed transport due to address change"), List.of(old.status.getCode(), old.status.getDescription()));
        assertNull(subchannel.q);
        assertNull(subchannel.r);
        c1_2 current = new c1_2();
        subchannel.r = current;
        subchannel.k = Runnable::run;
        // Runnable::run makes k run its work inline, so kind 7's shutdown of the current transport
        // with U0_2.k0 is visible at once.
        run(new T0_2(subchannel), 7);
        assertSame(U0_2.k0, current.status);
    }

    @Test
    public void kind13FlushesAndClosesEvenAfterAFailedWrite() throws Exception {
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                got.add(b);
            }

            @Override
            public void close() {
                got.add("closed");
            }
        };
        Socket socket = new Socket();
        m_2 transport = new m_2(Runnable::run, null);
        run(new J2.c(transport, new w3.c(out), new w3.h_2(new byte[]{1, 2}), socket), 13);
        // Kind 13 writes each byte, then closes the stream and the socket.
        assertEquals(List.of(1, 2, "closed"), this.got);
        assertTrue(socket.isClosed());
        IOException broken = new IOException("broken");
        OutputStream failing = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw broken;
            }
        };
        Socket other = new Socket();
        run(new J2.c(transport, new w3.c(failing), new w3.h_2(new byte[]{1}), other), 13);
        // A write that throws is stored as transport.failure instead of propagating, and the
        // socket is still closed.
        assertSame(broken, transport.failure);
        assertTrue(other.isClosed());
    }

    @Test
    public void kind14DoublesTheLimitUnlessItChanged() {
        // Records each warning's parameters instead of printing it.
        I2.g_2.c.setFilter(record -> !got.add(List.of(record.getParameters())));
        I2.g_2 limit = new I2.g_2("window", 100);
        // The limit still holds the expected 100, so it doubles to 200 and one warning is logged
        // with the name and the new value.
        run(new I2.f_2(100, limit), 14);
        assertEquals(200, limit.b.get());
        // The limit is now 200, not the expected 100, so it is left alone and no second warning is
        // logged.
        run(new I2.f_2(100, limit), 14);
        assertEquals(200, limit.b.get());
        assertEquals(List.of(List.of("window", 200L)), this.got);
        I2.g_2 largest = new I2.g_2("largest", Long.MAX_VALUE);
        // At Long.MAX_VALUE the limit stays put instead of doubling past the long range.
        run(new I2.f_2(Long.MAX_VALUE, largest), 14);
        assertEquals(Long.MAX_VALUE, largest.b.get());
    }

    @Test
    public void kinds15And16RunTheTransportAndCloseAStartedWatch() {
        m_2 transport = new m_2(Runnable::run, () -> got.add("t"));
        run(transport, 15);
        // Kind 15 runs the transport's runnable once, and C ends at Integer.MAX_VALUE.
        assertEquals(List.of("t", Integer.MAX_VALUE, 1), List.of(got.get(0), transport.C, transport.calls));
        K1.c watch = new K1.c();
        run(watch, 16);
        // Kind 16 leaves an unstarted watch untouched; once the watch is started, it resets to
        // Initial with status OK.
        assertNull(watch.state);
        watch.started = true;
        run(watch, 16);
        assertEquals(List.of(A_2.Initial, Status.OK), List.of(watch.state, watch.status));
    }

    @Test
    public void kinds17To20DeliverToTheirFragmentsAndValues() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        // Kind 17 passes the dialog to the listener.
        run(new p_2(this.got::add, dialog), 17);
        assertEquals(List.of(dialog), this.got);
        // Kind 18 throws NullPointerException when the first value is set but the second is null;
        // with both null it returns quietly.
        assertThrows(NullPointerException.class, () -> run(new s_2("view", null), 18));
        run(new s_2(null, null), 18);
        a0.L_2 manager = new a0.L_2();
        manager.pending.add(() -> got.add("action"));
        run(manager, 19);
        assertEquals(List.of(dialog, "action"), this.got);
        // Kind 19 runs each pending action and leaves the queue empty.
        assertTrue(manager.pending.isEmpty());
        r_2 live = new r_2();
        live.f = "value";
        run(live, 20);
        assertEquals("value", live.value);
        // Kind 20 copies f into value and resets f to the r_2.k_3 marker.
        assertSame(r_2.k_3, live.f);
    }

    @Test
    public void kind21SwallowsOnlyTheTwoKnownFailures() {
        run(new j_2(() -> got.add("back")), 21);
        assertEquals(List.of("back"), this.got);
        // Only these two exact failures are swallowed, matched by type and message.
        for (RuntimeException swallowed : List.of(new IllegalStateException("Can not perform this action after onSaveInstanceState"),
                new NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))) {
            run(new j_2(() -> {
                throw swallowed;
            }), 21);
        }
        // Other failures of the same two types, including one without a message, are rethrown
        // unchanged.
        for (RuntimeException other : List.of(new IllegalStateException("other"), new NullPointerException())) {
            assertSame(other, assertThrows(RuntimeException.class, () -> run(new j_2(() -> {
                throw other;
            }), 21)));
        }
    }

    @Test
    public void kinds22To25ReachTheServiceClient() {
        com.google.android.gms.common.internal.a_2 client = new com.google.android.gms.common.internal.a_2();
        q_2 manager = new q_2(client);
        run(manager, 22);
        assertEquals(1, manager.calls);
        run(new C0.l_2(manager), 23);
        // Kind 23's disconnect reason starts with the client's class name.
        assertEquals("com.google.android.gms.common.internal.a_2 disconnecting because it was signed out.", client.reason);
        z_2 connection = new z_2();
        new EventDispatchTask(connection).run();
        // The one-argument constructor's task completes the connection's result with error code 4.
        assertEquals(4, connection.h.result.getErrorCode());
        assertThrows(NullPointerException.class, () -> new EventDispatchTask(new o_2(), new K1.l_2() {
        }).run());
    }

    @Test
    public void kinds26To28ClearTheListAndRunThePresenter() {
        B_2 list = new B_2(RuntimeEnvironment.getApplication());
        list.s = "selector";
        run(list, 26);
        assertNull(list.s);
        i_2 presenter = new i_2();
        run(new Toolbar(new ActionMenuView(presenter)), 27);
        run(new Toolbar(new ActionMenuView(null)), 27);
        run(new Toolbar(null), 27);
        assertEquals(1, presenter.calls);
        // Kind 99 would match no case, but this constructor replaces it with 28, so the run
        // completes.
        run(new Y1.c("value"), 99);
        // The (Y1.c, int) constructor always takes kind 28, so 3 does not cast to S_2.
        EventDispatchTask fixed = new EventDispatchTask(new Y1.c("value"), 3);
        fixed.run();
        assertEquals(28, fixed.kind);
    }
}
