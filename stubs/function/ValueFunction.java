// Stands in for the host's one-argument function.
package function;

public interface ValueFunction {

    Object apply(Object value);
}
