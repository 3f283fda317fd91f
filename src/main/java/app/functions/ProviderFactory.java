/*
 * Builds a new h_2 on every invoke(): kind 0 gives h_2(0), and any other kind gives h_2(1).
 */
package app.functions;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new h_2(0);
            default:
                return new h_2(1);
        }
    }
}
