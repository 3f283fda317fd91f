package app.functions;

/**
 * Posts the handler target's a() call as a Runnable.
 */
public final class CleanupTask implements Runnable {

    public final int kind;
    public final k_2 order;

    public CleanupTask(k_2 handler, int kind) {
        this.kind = kind;
        this.order = handler;
    }

    @Override
    public final void run() {
        // Both kinds run the same call.
        switch (this.kind) {
            case 0:
                this.order.a.a();
                break;
            default:
                this.order.a.a();
                break;
        }
    }
}
