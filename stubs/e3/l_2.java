// Stands in for the outside one-argument function type.
package e3;

public interface l_2 {

    Object invoke(Object value);
}
