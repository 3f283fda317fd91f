// Stands in for the streaming callable call: what it sends and the task its result ends.
package callable;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class StreamingCall {

    public final URL url;
    public final Object data;
    // The call's timeout in ms.
    public final long options;
    public final ClientSource clientSource;
    public final TaskCompletionSource result = new TaskCompletionSource();
    public Call call;

    public StreamingCall(URL url, Object data, long options, ClientSource clientSource) {
        this.url = url;
        this.data = data;
        this.options = options;
        this.clientSource = clientSource;
    }

    public void fail(CallException error) {
        this.result.trySetException(error);
    }

    public static final class ClientSource {

        public final OkHttpClient client;

        public ClientSource(OkHttpClient client) {
            this.client = client;
        }

        public OkHttpClient clientFor(long timeoutMillis) {
            return this.client.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        }
    }
}
