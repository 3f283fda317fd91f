// Stands in for the host's handler of a key event reply.
package channel;

public interface ReplyHandler {

    void handleKeyEvent(Object reply);
}
