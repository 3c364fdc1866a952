/*
 * Holds one process-wide InputValidator through which every library-load request passes. init must
 * run before any load and may run only once. Every read and write of the delegate happens under
 * the class lock.
 */
package unnamed;

public abstract class NativeLoader {
    /**
     * Set once by init and never cleared in this class.
     */
    public static InputValidator delegate;

    public static void init(InputValidator newDelegate) {
        synchronized (NativeLoader.class) {
            if (delegate != null) {
                // A second init always throws, even when it is given the same delegate.
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }
            delegate = newDelegate;
        }
    }

    public static void initializeIfNeeded(InputValidator newDelegate) {
        // Calls init only when no delegate is set yet, so repeated calls are otherwise no-ops.
        if (!isInitialized()) {
            init(newDelegate);
        }
    }

    public static boolean isInitialized() {
        boolean z;
        synchronized (NativeLoader.class) {
            z = delegate != null;
        }
        return z;
    }

    public static boolean loadLibrary(String name) {
        // Flags 0 means a plain load. The result is whatever the delegate's validate returns.
        return loadLibraryWithFlags(name, 0);
    }

    public static boolean loadLibraryWithFlags(String name, int flags) {
        InputValidator current;
        synchronized (NativeLoader.class) {
            current = delegate;
            if (current == null) {
                // Loading before init fails here with instructions rather than with a
                // NullPointerException.
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        // The delegate is called outside the lock.
        return current.validate(name, flags);
    }
}
