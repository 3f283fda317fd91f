// Stands in for the logging and error-reporting helpers.
package support;

import android.util.Log;
import autherror.AuthError;
import authflow.FlowCallback;

public final class Util {

    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level, tag, String.format(format, args));
    }

    public static void sendError(FlowCallback callback, AuthError error) {
        callback.onError(error);
    }
}
