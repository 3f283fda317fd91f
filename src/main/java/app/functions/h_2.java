package app.functions;

/**
 * What ProviderFactory supplies; keeps the int it was built with.
 */
public final class h_2 {

    /**
     * Final, so the int given at construction never changes.
     */
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}
