/*
 * Returns a random non-negative long from a new SecureRandom on each call.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomIds
{
    public static final long nextPositiveLong() {
        return Math.abs(new SecureRandom().nextLong()) & Long.MAX_VALUE;
    }
}
