package app.functions;

/**
 * Stream handler: holds the event sink that deliveries and cleanup go to.
 */
public final class k_2 {

    public final s2.i_2 a;

    public k_2(s2.i_2 sink) {
        this.a = sink;
    }
}
