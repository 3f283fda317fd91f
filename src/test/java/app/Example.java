package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.dispatch.CallbackDispatcher;
import app.dispatch2.EventDispatchTask;
import auth.SignInResult;
import authbridge.OptionalReply;
import com.google.android.gms.tasks.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run with `mvn -B test -Dtest=Example`: prints what the adapters send back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // A sign-in task completes into the dispatcher, which replies the user as a map.
        TaskCompletionSource<Object> signIn = new TaskCompletionSource<>();
        signIn.getTask().addOnCompleteListener(new CallbackDispatcher(new OptionalReply() {
            @Override
            public void success(Object result) {
                System.out.println("sign-in reply: " + result);
            }

            @Override
            public void error(Object error) {
                System.out.println("sign-in error: " + error);
            }
        }, 23));
        // Completing the task runs the listener, which prints the user map.
        signIn.setResult(new SignInResult("uid-1", "ada@example.com"));
        // A request's timeout is posted to the main looper and fails the request still pending.
        TaskCompletionSource<Object> request = new TaskCompletionSource<>();
        // Kind 1 fails the request with a TIMEOUT error if it is still pending.
        new Handler(Looper.getMainLooper()).post(new EventDispatchTask(request, 1));
        // Idling runs the posted task, so the exception is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("request: " + request.getTask().getException());
    }
}
