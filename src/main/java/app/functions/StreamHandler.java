package app.functions;

/**
 * Stream handler: holds the event sink that deliveries and cleanup go to.
 */
public final class StreamHandler {

    /**
     * Final, so cleanup always ends the same sink that deliveries went to.
     */
    public final s2.i_2 sink;

    public StreamHandler(s2.i_2 sink) {
        this.sink = sink;
    }
}
