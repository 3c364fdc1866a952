/*
 * An RxJava scheduler whose createWorker returns a new NewThreadWorker on the stored thread
 * factory for each call; the no-argument constructor uses one shared RxThreadFactory.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory THREAD_FACTORY;
    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }

    static {
        // Priority comes from the rx2.newthread-priority system property, defaulting to
        // Thread.NORM_PRIORITY and clamped to 1..10, so 15 becomes 10 and 0 becomes 1.
        THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler",
                Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority",
                        Thread.NORM_PRIORITY).intValue())));
    }
}
