package app.functions;

/**
 * The one instance that FunctionsDefaults.regions names.
 */
public final class d_2 {

    public static final d_2 a = new d_2();
}
