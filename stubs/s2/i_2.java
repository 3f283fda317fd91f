// Stands in for the host's event sink: c() sends on the channel, a() ends the stream.
package s2;

public interface i_2 {

    void c(Object message);

    void a();
}
