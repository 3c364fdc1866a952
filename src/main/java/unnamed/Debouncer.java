package unnamed;

import com.google.common.base.Stopwatch;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Debounces invocations of a {@link Runnable}; see {@linkplain #debounce(long, TimeUnit) debounce}.
 */
public final class Debouncer  {

    /** The {@link Runnable} to debounce */
    public final Runnable task;
    /** Runs executions */
    public final Executor executor;
    /** Runs checks for when an execution should happen */
    public final ScheduledExecutorService scheduler;
    /** Tracks the absolute time of execution */
    public final Stopwatch stopwatch;

    /**
     * Whether a call is scheduled for the future.  Can be unset if {@link #cancel(boolean)} is
     * called
     */
    public boolean isScheduled;
    /** The {@link ScheduledFuture} of the most recently scheduled {@link ExecuteCheck} */
    public ScheduledFuture<?> scheduledFuture;
    /** The absolute time to execute after, in {@link #stopwatch} time */
    public long lastDelayNanos;

    /**
     * The stopwatch is started here. Guava's Stopwatch throws IllegalStateException if it is
     * already running.
     */
    public Debouncer(
            Runnable task, Executor executor, ScheduledExecutorService scheduler, Stopwatch stopwatch) {
        this.task = task;
        this.executor = executor;
        this.scheduler = scheduler;
        this.stopwatch = stopwatch;
        stopwatch.start();
    }

    /**
     * With false, only the flag is cleared: the pending check still fires, sees isScheduled false
     * and skips the task. With true, the future is cancelled as well.
     */
    public synchronized void cancel(boolean mayInterruptIfRunning) {
        isScheduled = false;

        if (mayInterruptIfRunning) {
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
                scheduledFuture = null;
            }
        }
    }

    public synchronized void debounce(long timeout, TimeUnit timeUnit) {
        long delayNanos = timeUnit.toNanos(timeout);
        long lastCallNanos = elapsedNanos();

        // The deadline is on the stopwatch clock. A call at 2 s with a 500 ms timeout gives 2.5 s.
        long newDelayNanos = lastCallNanos + delayNanos;

        isScheduled = true;

        // if the delay is increased, the polling on the outer scheduler will eventually catch this
        // no need to spam the scheduler
        // only other condition - scheduling a first call
        if (newDelayNanos - lastDelayNanos < 0 || scheduledFuture == null) {
            // An earlier deadline needs a sooner check, so the pending one is replaced.
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }

            scheduledFuture =
                    scheduler.schedule(new ExecuteCheck(), delayNanos, TimeUnit.NANOSECONDS);
        }

        // Always stored, so a later deadline is picked up when the pending check reschedules for
        // the time left.
        lastDelayNanos = newDelayNanos;
    }

    public final long elapsedNanos() {
        return stopwatch.elapsed(TimeUnit.NANOSECONDS);
    }

    /**
     * Hands a {@link ScheduledCheck} to the {@link #executor}, so that the {@link #task} runs there
     * and not on the scheduler's thread.
     */
    public final class ExecuteCheck implements Runnable {
        @Override
        public void run() {
            executor.execute(new ScheduledCheck());
        }
    }

    /**
     * Runs the {@link #task} once its deadline has passed, or schedules another check for the
     * time that remains.
     */
    public final class ScheduledCheck implements Runnable {
        @Override
        public void run() {
            synchronized (Debouncer.this) {
                if (!isScheduled) {
                    scheduledFuture = null;
                    return;
                }

                long nanosRemaining = elapsedNanos();

                // This is the time left until the deadline. It is zero or negative once the deadline
                // has passed.
                long checkNanos = lastDelayNanos - nanosRemaining;

                if (checkNanos > 0) {
                    // we may get called a little early
                    scheduledFuture =
                            scheduler.schedule(new ExecuteCheck(), lastDelayNanos - nanosRemaining, TimeUnit.NANOSECONDS);
                    return;
                }

                // Cleared before the task runs, so a debounce call made from inside the task
                // schedules a new check.
                isScheduled = false;
                scheduledFuture = null;
            }

            task.run();
        }
    }
}
