/*
 * A task continuation that captures a completion source, an inner continuation, an executor and a
 * cancellation token, then passes all of them, with the finished task, to the static Task.i and
 * returns what it gives back.
 */
package unnamed;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskContinuation2 implements Continuation {
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Executor executor;
    /**
     * Fixed at construction, like the other three fields, so each then call passes the same
     * values.
     */
    private final CancellationToken cancellationToken;

    public TaskContinuation2(TaskCompletionSource source, Continuation continuation, Executor executor, final CancellationToken cancellationToken) {
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object then(Task task) {
        // Calls Task.i with the construction token, passing the task this continuation was attached to.
        return Task.i(this.source, this.continuation, this.executor, this.cancellationToken, task);
    }
}
