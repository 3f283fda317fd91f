// Stands in for the host's reply that may carry no value.
package authbridge;

public interface OptionalReply {

    void success(Object result);

    void error(Object error);
}
