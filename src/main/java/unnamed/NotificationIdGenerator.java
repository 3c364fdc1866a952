package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for pushed notifications, so that each one is posted beside the others. They start above
 * the ranges the timer (type + 1000) and reminder notifications use.
 */
public final class NotificationIdGenerator {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100000);

    private NotificationIdGenerator() {
    }

    public static int nextId() {
        return NEXT_ID.incrementAndGet();
    }
}
