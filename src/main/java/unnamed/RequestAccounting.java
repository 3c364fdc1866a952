/*
 * Lock-free helpers for a requested counter held in an AtomicLong, where Long.MAX_VALUE means
 * unbounded. Each method retries compareAndSet until it wins, so concurrent updates are not lost.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class RequestAccounting {

    /**
     * Returns the value before the add. Example: r = 5 and n = 3 stores 8 and returns 5. An
     * unbounded counter is left as is.
     */
    public static long addRequestCapped(AtomicLong requested, long n) {
        long r;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = saturatedAdd(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        } while (true);
    }

    /**
     * Works like addRequestCapped, but Long.MIN_VALUE is also treated as a fixed marker that is
     * returned and never changed.
     */
    public static long addRequestCappedSigned(AtomicLong requested, long n) {
        long r;
        do {
            r = requested.get();
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = saturatedAdd(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        } while (true);
    }

    /**
     * Caps at Long.MAX_VALUE when the sum wraps negative, which assumes both inputs are
     * non-negative.
     */
    public static long saturatedAdd(long a, long b) {
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Subtracts emitted items and returns what remains. Overproduction goes to RxJavaPlugins and
     * is clamped: current 2 with n 5 gives -3, which is reported and stored as 0.
     */
    public static long produce(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            next = current - n;
            if (next < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + next));
                next = 0;
            }
        } while (!requested.compareAndSet(current, next));
        return next;
    }
}
