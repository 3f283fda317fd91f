package app.functions;

/**
 * Shared defaults for the functions package.
 */
public interface FunctionsDefaults {

    /**
     * Fixed to the single instance Regions.INSTANCE.
     */
    public static final Regions regions = Regions.INSTANCE;
}
