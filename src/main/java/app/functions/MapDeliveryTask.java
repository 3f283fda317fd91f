package app.functions;

import java.util.HashMap;

/**
 * Hands a map to the handler's sink when run, which lets delivery be posted to another thread.
 */
public final class MapDeliveryTask implements Runnable {

    public final HashMap data;
    public final int kind;
    public final StreamHandler handler;

    public MapDeliveryTask(StreamHandler handler, HashMap data, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so kind has no effect on what is delivered.
        switch (this.kind) {
            case 0:
                this.handler.sink.c(this.data);
                break;
            default:
                this.handler.sink.c(this.data);
                break;
        }
    }
}
