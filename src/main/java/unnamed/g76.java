/*
 * Bolts Continuation that captures a completion source, an inner continuation, an executor and a
 * cancellation token. On then, it passes all four together with the finished task to the static
 * Task.c and returns that call's result.
 */
package unnamed;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class g76 implements Continuation {
    public final TaskCompletionSource a;
    public final Continuation b;
    public final Executor c;
    public final CancellationToken d;

    public g76(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken token) {
        this.a = taskCompletionSource;
        this.b = continuation;
        this.c = executor;
        this.d = token;
    }

    @Override
    public final Object then(Task task) {
        return Task.c(this.a, this.b, this.c, this.d, task);
    }
}
