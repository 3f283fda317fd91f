/*
 * Calls the handler sink's a() each time it runs; both kind branches do the same thing, so kind
 * has no effect on behavior.
 */
package app.functions;

/**
 * Posts the handler sink's a() call as a Runnable.
 */
public final class CleanupTask implements Runnable {

    public final int kind;
    public final StreamHandler handler;

    public CleanupTask(StreamHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.sink.a();
                break;
            default:
                this.handler.sink.a();
                break;
        }
    }
}
