// Stands in for the host's stream listener.
package K1;

public interface l_2 {
}
