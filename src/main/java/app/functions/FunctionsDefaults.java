package app.functions;

/**
 * Shared defaults for the functions package.
 */
public interface FunctionsDefaults {

    /**
     * Fixed to the single instance d_2.a.
     */
    public static final d_2 regions = d_2.a;
}
