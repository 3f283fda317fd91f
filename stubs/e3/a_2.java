// Stands in for the no-argument function type.
package e3;

public interface a_2 {

    Object invoke();
}
