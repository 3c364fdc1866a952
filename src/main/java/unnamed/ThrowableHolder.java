package unnamed;

/**
 * Keeps a throwable so that it can be rethrown once at a later point.
 */
public final class ThrowableHolder {
    public Throwable pendingThrowable;
    public final Object lock = new Object();

    public final void setThrowable(Throwable throwable) {
        synchronized (lock) {
            // A later throwable replaces one not yet rethrown.
            pendingThrowable = throwable;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

     public final void throwIfSet() {
        synchronized (lock) {
            if (pendingThrowable != null) {
                Throwable throwable = pendingThrowable;
                // Cleared before throwing, so each stored throwable is rethrown only once.
                pendingThrowable = null;
                throw ThrowableHolder.<RuntimeException>sneakyThrow(throwable);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so checked throwables escape without a throws
        // clause. The return type lets callers write "throw".
        throw (T) thrown;
    }
}
