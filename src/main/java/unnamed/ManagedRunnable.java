/*
 * Runs doWork while holding the shared lock, and releases the acquired ticket in finally so it is
 * freed even when doWork throws.
 */
package unnamed;

public abstract class ManagedRunnable implements Runnable {
    public final ResourceLock lock;

    public ManagedRunnable(ResourceLock lock) {
        this.lock = lock;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        ResourceLock ticket = this.lock.acquire();
        try {
            doWork();
        } finally {
            this.lock.release(ticket);
        }
    }
}
