/*
 * Base for schedulers that hand work to Workers. scheduleDelayed creates a fresh Worker for each
 * task and wraps the runnable through the RxJava schedule hook. It returns a ScheduledRunnable
 * that disposes that worker once the task finishes or when the caller disposes it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Scheduler {
    /**
     * Read once at class load from the rx2.scheduler.drift-tolerance system property in minutes,
     * 15 by default, and stored in nanoseconds.
     */
    public static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());

    public abstract Worker createWorker();

    public Disposable scheduleNow(Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        final Worker worker = createWorker();
        // RxJavaPlugins.onSchedule lets an installed hook wrap or replace the task; with no hook
        // it returns run unchanged.
        Runnable decorated = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable task = new ScheduledRunnable(decorated, worker);
        worker.scheduleDelayed(task, delay, unit);
        return task;
    }

    /**
     * Owns its worker: finishing or disposing the task disposes the worker, so each worker serves
     * one task.
     */
    public static final class ScheduledRunnable implements Disposable, Runnable {
        public Thread runnerThread;
        public final Runnable delegate;
        public final Worker worker;

        public ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            // When disposed from its own running thread, a thread-backed worker is shut down directly
            if (runnerThread == Thread.currentThread() && (worker instanceof io.reactivex.internal.schedulers.a)) {
                ((io.reactivex.internal.schedulers.a) worker).f();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposal state lives only in the worker.
            return worker.isDisposed();
        }

        @Override
        public void run() {
            // Recorded so dispose can tell whether it is called from the task's own thread.
            runnerThread = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // Runs even when the delegate throws, so the worker is released either way.
                // runnerThread is cleared only afterwards, so this dispose call still sees the
                // running thread.
                dispose();
                runnerThread = null;
            }
        }
    }

    public static abstract class Worker implements Disposable {
        public long now(TimeUnit unit) {
            // Wall-clock time with millisecond resolution, so finer units are whole milliseconds
            // scaled up; for example, NANOSECONDS gives milliseconds times 1,000,000.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable scheduleNow(Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);
    }
}
