/*
 * Declares an owner-aware lock with a non-blocking tryLock, a suspending lock and unlock, plus
 * static bridges that fill in a default owner for callers that omit it.
 */
package unnamed;

public interface Lock2 {
    boolean isLocked();

    boolean tryLock(Object owner);

    /**
     * Takes the caller's Continuation and returns an Object, following the Kotlin convention for
     * suspending functions.
     */
    Object lock(Object owner, kotlin.coroutines.Continuation $completion);
    void unlock(Object owner);

    /**
     * Default-argument bridges: bit 0 of the mask selects a null owner.
     */
    public abstract class LockDefaults {
        /**
         * A non-null handler throws at once. Otherwise the owner becomes null when the mask says
         * it was omitted, and the call goes to the lock itself; the other two bridges follow the
         * same steps.
         */
        public static Object lock(Lock2 lock, Object owner, kotlin.coroutines.Continuation completion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            } else {
                if ((mask & 1) != 0) {
                    owner = null;
                }

                return lock.lock(owner, completion);
            }
        }

        public static boolean tryLock(Lock2 lock, Object owner, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            } else {
                if ((mask & 1) != 0) {
                    owner = null;
                }

                return lock.tryLock(owner);
            }
        }

        public static void unlock(Lock2 lock, Object owner, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            } else {
                if ((mask & 1) != 0) {
                    owner = null;
                }

                lock.unlock(owner);
            }
        }
    }
}
