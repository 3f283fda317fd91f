// Stands in for the fragment: its view N and its host.
package a0;

public final class s_2 {

    public final Object N;
    public final Object host;

    public s_2(Object N, Object host) {
        this.N = N;
        this.host = host;
    }

    public Object l() {
        return this.host;
    }
}
