/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor stores a target and a
 * kind, and run() switches on kind, casts target to the type that branch expects and acts on it.
 * The branches cover list auto-scrolling, an RPC timeout, closing or restarting objects that use
 * gRPC Status values, fragment and lifecycle callbacks, sign-in disconnects and toolbar menu
 * updates. Only the auto-scroll branch posts itself again, so one instance can run across many
 * animation frames. Any throwable from a branch, checked or not, leaves run() unchanged.
 */
package app.dispatch2;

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
import I2.W1_2;
import I2.c1_2;
import I2.n1_2;
import I2.p0;
import I2.p1_2;
import I2.w0_2;

import J2.m_2;

import K1.A_2;
import K1.l_2;

import a0.p_2;
import a0.s_2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.r_2;

import b.j_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.grpc.Status;

import j.B_2;
import j.i_2;

import java.io.IOException;
import java.net.Socket;
import java.util.Objects;
import java.util.logging.Level;

/**
 * One Runnable type that holds many deferred actions; kind picks the action, and target holds what
 * it works on, cast to the type that action needs.
 */
public final class EventDispatchTask implements Runnable {

    /**
     * The object the chosen branch works on; a cast to the wrong type for the kind fails with
     * ClassCastException when run.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(); values outside 0 to 27 fall to the default branch.
     */
    public final int kind;

    public EventDispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner is only null-checked, not stored; kind 25 is fixed and only the listener is kept
     * as target.
     */
    public EventDispatchTask(o_2 owner, l_2 listener) {
        this.kind = 25;
        Objects.requireNonNull(owner);
        this.target = listener;
    }

    /**
     * Fixes kind 24, so running builds a SIGN_IN_REQUIRED result for this connection.
     */
    public EventDispatchTask(z_2 connection) {
        this.kind = 24;
        Objects.requireNonNull(connection);
        this.target = connection;
    }

    /**
     * The kind argument is not read; kind is always 28, which no case label matches, so run()
     * takes the default branch.
     */
    public EventDispatchTask(Y1.c source, int kind) {
        this.kind = 28;
        this.target = source;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    AutoScrollHelper helper = (AutoScrollHelper) this.target;
                    B_2 list = helper.list;
                    ScrollRamp scroller = helper.scroller;
                    if (!helper.running) {
                        return;
                    }
                    // Timing is set up on the first frame only, and lastFrameTime equals now, so
                    // the first scroll step has an elapsed time of 0 and moves nothing.
                    if (helper.firstFrame) {
                        helper.firstFrame = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.lastFrameTime = currentAnimationTimeMillis;
                        scroller.rampValue = 0.5f;
                    }
                    // Stops once stopTime is set and now is past stopTime plus rampTime, or when
                    // the helper can no longer scroll; with running false, a later posted run
                    // returns at once.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampTime || !helper.canScroll()) {
                        helper.running = false;
                        return;
                    }
                    // Sends one synthetic ACTION_CANCEL to the list, before any scroll step in
                    // this run; clearing the flag first keeps it from repeating on later frames.
                    if (helper.needsCancel) {
                        helper.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        list.onTouchEvent(event);
                        event.recycle();
                    }
                    // lastFrameTime stays 0 until start; without it the elapsed time would be
                    // meaningless.
                    if (scroller.lastFrameTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float interpolated = scroller.rampAt(now);
                    long elapsed = now - scroller.lastFrameTime;
                    scroller.lastFrameTime = now;
                    // scroll by the eased speed over the time since the last frame
                    helper.listView.scrollListBy((int) (elapsed * (interpolated * 4.0f + -4.0f * interpolated * interpolated) * scroller.velocity));
                    // Posting itself again makes the scroll continue frame by frame until one of
                    // the early returns above stops it.
                    list.postOnAnimation(this);
                    return;
                case 1:
                    // trySetException returns false when the task already finished, so the warning
                    // is logged only when the timeout is what completed it.
                    if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                        Log.w("Rpc", "No response");
                        return;
                    }
                    return;
                case 2:
                    ((L_2) this.target).a.k();
                    return;
                case 3:
                    ((S_2) this.target).a.b();
                    return;
                case 4:
                    w0_2 subchannel = (w0_2) ((H_2) this.target).b;
                    c1_2 transport = subchannel.r;
                    // Both fields are cleared before the transport is told to close, so the
                    // subchannel no longer refers to it while a() runs.
                    subchannel.q = null;
                    subchannel.r = null;
                    transport.a(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                    return;
                case 5:
                    ((U0_2) ((F_2) this.target).b).D();
                    return;
                case 6:
                    U0_2 channel = ((M0_2) this.target).e;
                    // p.d() runs every time; y.o() follows only when z is true.
                    channel.p.d();
                    if (channel.z) {
                        channel.y.o();
                        return;
                    }
                    return;
                case 7:
                    w0_2 closingSubchannel = ((T0_2) this.target).f;
                    Status status = U0_2.k0;
                    // The p0 work is handed to the subchannel's executor k, so it does not run
                    // inline on this thread.
                    closingSubchannel.k.execute(new p0(closingSubchannel, status, 0));
                    return;
                case 8:
                    p1_2 retryTask = (p1_2) this.target;
                    // k is cleared before the h.b() check, whether or not e() then runs.
                    retryTask.k = null;
                    if (retryTask.h.b()) {
                        retryTask.e();
                        return;
                    }
                    return;
                case 9:
                    ((G2.z_2) ((n1_2) this.target).c).m();
                    return;
                case 10:
                    J0_2 stream = (J0_2) this.target;
                    // b() is called only while z is false.
                    if (!stream.z) {
                        stream.u.b();
                        return;
                    }
                    return;
                case 11:
                    P1_2 commandTask = (P1_2) this.target;
                    J0_2 retriableStream = (J0_2) commandTask.c.c;
                    R1_2 substream = commandTask.b;
                    // Hands the task's substream b to the retriable stream's r().
                    retriableStream.r(substream);
                    return;
                case 12:
                    ((W1_2) this.target).o();
                    return;
                case 13:
                    J2.c asyncSink = (J2.c) this.target;
                    m_2 handler = asyncSink.d;
                    // The three try blocks are independent: an IOException from flushing is passed
                    // to handler.o and the sink and socket are still closed.
                    try {
                        w3.c sink = asyncSink.o;
                        if (sink != null) {
                            w3.h_2 buffer = asyncSink.b;
                            long size = buffer.b;
                            // Bytes are written only when the buffer holds some; with size 0 the
                            // write is skipped and closing goes ahead.
                            if (size > 0) {
                                sink.l(size, buffer);
                            }
                        }
                    } catch (IOException e) {
                        handler.o(e);
                    }
                    try {
                        w3.c sink = asyncSink.o;
                        if (sink != null) {
                            sink.close();
                        }
                    } catch (IOException e) {
                        handler.o(e);
                    }
                    try {
                        Socket socket = asyncSink.p;
                        if (socket != null) {
                            socket.close();
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        handler.o(e);
                        return;
                    }
                case 14:
                    I2.f_2 backoff = (I2.f_2) this.target;
                    long current = backoff.a_3;
                    // Doubles the value, while max keeps it unchanged if doubling overflows: 1024
                    // becomes 2048, but any value above Long.MAX_VALUE / 2 doubles to a negative
                    // number, so it stays as it was.
                    long increased = Math.max(2 * current, current);
                    I2.g_2 limit = (I2.g_2) backoff.b;
                    // compareAndSet applies the new value only if the limit still holds the value
                    // read into current; otherwise nothing changes and nothing is logged.
                    if (limit.b.compareAndSet(current, increased)) {
                        I2.g_2.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.a, Long.valueOf(increased)});
                        return;
                    }
                    return;
                case 15:
                    m_2 clientTransport = (m_2) this.target;
                    // t is handed to executor o first; C and s() are then updated under lock k.
                    clientTransport.o.execute(clientTransport.t);
                    synchronized (clientTransport.k) {
                        clientTransport.C = Integer.MAX_VALUE;
                        clientTransport.s();
                    }
                    return;
                case 16:
                    K1.c watchStream = (K1.c) this.target;
                    if (watchStream.c()) {
                        // The Initial state with Status.OK is set only when c() returns true.
                        watchStream.a(A_2.Initial, Status.OK);
                        return;
                    }
                    return;
                case 17:
                    p_2 dialogFragment = (p_2) this.target;
                    dialogFragment.Z.onDismiss(dialogFragment.h0);
                    return;
                case 18:
                    s_2 fragment = (s_2) this.target;
                    if (fragment.N != null) {
                        // The result of getClass() is not used; the call only throws
                        // NullPointerException if l() returns null.
                        fragment.l().getClass();
                        return;
                    }
                    return;
                case 19:
                    ((a0.L_2) this.target).z(true);
                    return;
                case 20:
                    Object pending;
                    // Reading f and resetting it to the k_3 sentinel under one lock means each
                    // pending value is taken by only one run; h() is then called outside the lock.
                    synchronized (((r_2) this.target).a) {
                        pending = ((r_2) this.target).f;
                        ((r_2) this.target).f = r_2.k_3;
                    }
                    ((r_2) this.target).h(pending);
                    return;
                case 21:
                    try {
                        j_2.l((j_2) this.target);
                    } catch (IllegalStateException e) {
                        // Only these two exact messages are absorbed; any other
                        // IllegalStateException or NullPointerException is thrown again.
                        if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                            throw e;
                        }
                    } catch (NullPointerException e) {
                        if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                            throw e;
                        }
                    }
                    return;
                case 22:
                    ((q_2) this.target).a();
                    return;
                case 23:
                    q_2 manager = (q_2) ((C0.l_2) this.target).b;
                    String name = manager.b.getClass().getName();
                    com.google.android.gms.common.api.c client = manager.b;
                    // Example: a client class named Foo gives "Foo disconnecting because it was
                    // signed out."
                    String reason = name.concat(" disconnecting because it was signed out.");
                    ((com.google.android.gms.common.internal.a_2) client).e(reason);
                    return;
                case 24:
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null);
                    ((z_2) this.target).h.f(result);
                    return;
                case 25:
                    throw null;
                case 26:
                    B_2 listView = (B_2) this.target;
                    // s is cleared before drawableStateChanged() so the refresh sees it as null.
                    listView.s = null;
                    listView.drawableStateChanged();
                    return;
                case 27:
                    ActionMenuView actionMenuView = ((Toolbar) this.target).a;
                    // Nothing happens when the toolbar has no menu view or that view has no
                    // presenter.
                    if (actionMenuView == null) {
                        return;
                    }
                    i_2 presenter = actionMenuView.y;
                    if (presenter != null) {
                        presenter.k();
                        return;
                    }
                    return;
                default:
                    Object value = ((Y1.c) this.target).b;
                    return;
            }
        } catch (Throwable error) {
            // Passes the caught throwable to rethrow, which throws it as is; the throw keyword
            // here only satisfies the compiler.
            throw rethrow(error);
        }
    }

    // rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable, checked or not, is thrown
        // without wrapping; the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
