/*
 * Implements AnalyticsClock with the system time and direct Condition calls.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.locks.Condition;

/** The system clock. */
public final class DefaultAnalyticsClock implements AnalyticsClock {
    @Override
    public Date getDate() {
        return new Date();
    }

    @Override
    public void signal(Condition condition) {
        condition.signal();
    }

    @Override
    public void awaitUntil(Condition condition, Date deadline) throws InterruptedException {
        // A null deadline means waiting with no time limit, until the condition is signalled or
        // the thread is interrupted.
        if (deadline == null) {
            condition.await();
        } else {
            condition.awaitUntil(deadline);
        }
    }
}
