// Stands in for the host's reply to a task-based call.
package authreply;

public interface TaskReply {

    void success(Object result);

    void complete();

    void error(Object error);
}
