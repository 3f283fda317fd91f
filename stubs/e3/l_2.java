// Stands in for the one-argument function type.
package e3;

public interface l_2 {

    Object invoke(Object value);
}
