/*
 * A random source in which every call goes to the calling thread's ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A random source based on {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends JavaRandomWrapper {
    @Override
    public Random getRandom() {
        // The returned instance belongs to the calling thread and should not be passed to other
        // threads.
        return ThreadLocalRandom.current();
    }

    @Override
    public double nextDouble(double val) {
        // Returns a value from 0 inclusive up to val exclusive, and throws if val is not positive.
        return ThreadLocalRandom.current().nextDouble(val);
    }

    @Override
    public int nextInt(int origin, int bound) {
        // origin is inclusive and bound is exclusive. The call throws IllegalArgumentException
        // unless origin is less than bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public long nextLong(long val) {
        // The result lies in 0 inclusive up to val exclusive, and val must be positive.
        return ThreadLocalRandom.current().nextLong(val);
    }

    @Override
    public long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }
}
