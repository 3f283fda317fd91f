// Stands in for the heartbeat controller: keeps what it is built with.
package heartbeat;

import android.content.Context;
import inject.DeferredProvider;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController {

    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final DeferredProvider userAgent;
    public final Executor executor;

    public HeartBeatController(Context context, String persistenceKey, Set consumers, DeferredProvider userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
