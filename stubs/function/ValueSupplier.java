// Stands in for the host's supplier.
package function;

public interface ValueSupplier {

    Object get();
}
