// Stands in for the host's answer to a key event.
package keyevent;

public interface KeyEventResponse {

    void onHandled(boolean handled);
}
