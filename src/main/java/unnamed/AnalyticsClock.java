package unnamed;

import java.util.Date;
import java.util.concurrent.locks.Condition;

/** The time DPAnalytics stamps events with, and the waits of its writer and uploader threads. */
public interface AnalyticsClock {
    Date getDate();

    /** Wakes one thread waiting on the condition; the caller holds its lock. */
    void signal(Condition condition);

    /** Waits on the condition until signalled or until the date (null: no deadline). */
    void awaitUntil(Condition condition, Date deadline) throws InterruptedException;
}
