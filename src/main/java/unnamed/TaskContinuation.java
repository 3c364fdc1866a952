/*
 * Continuation that holds a CancellationToken and another Continuation. When run with a task, it
 * passes the token, the continuation and the task to Task.h and returns its result.
 */
package unnamed;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskContinuation implements Continuation {
    public final Continuation continuation;
    public final CancellationToken token;

    public TaskContinuation(CancellationToken token, Continuation continuation) {
        this.token = token;
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) {
        return Task.h(this.token, this.continuation, task);
    }
}
