package app.functions;

/**
 * The one instance that FunctionsDefaults.regions names.
 */
public final class Regions {

    /**
     * Holds no state, so this one instance serves every use.
     */
    public static final Regions INSTANCE = new Regions();
}
