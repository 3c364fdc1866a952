/*
 * Abstract Runnable carrying a mutable delay and task context; the no-argument form uses zero
 * delay and DispatcherConstants.DEFAULT_CONTEXT.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public TaskContext scheduler;

    public TimedRunnable(long delayMillis, TaskContext scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    public TimedRunnable() {
        this(0L, DispatcherConstants.DEFAULT_CONTEXT);
    }
}
