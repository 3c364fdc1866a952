/*
 * Wraps a value held in a SharedReference so that each handle can be closed once, giving up its
 * share of the value, and provides factories that pick a concrete handle type. Factories return
 * null for a null value, capture a creation stack only when the leak handler asks for one, and for
 * Bitmap or BitmapHolder values choose the subclass from the static sBackendMode. Clones come from
 * the subclass's cloneInternal and are made only while the handle is open. get, isValid and
 * cloneReference share the handle's lock with the flag check in close.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.SharedReference;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableReference implements Cloneable, Closeable {
    /**
     * Asks for no stack trace; on a leak it logs the identity hashes of this handler and of the
     * shared reference, plus the value's class name, or null when the value is gone.
     */
    public static final LeakHandler NO_OP_LEAK_HANDLER = new LeakHandler() {

        @Override
        public boolean requiresStackTrace() {
            return false;
        }

        @Override
        public void onLeak(SharedReference<Object> sharedReference, Throwable th) {
            Object value = sharedReference.get();
            Class logClass = CloseableReference.getLogClass();
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(System.identityHashCode(this));
            objArr[1] = Integer.valueOf(System.identityHashCode(sharedReference));
            objArr[2] = value == null ? null : value.getClass().getName();
            TagLogger.log(logClass, "Finalized without closing: %x %x (type = %s)", objArr);
        }
    };
    /**
     * Closes a Closeable value; any IOException reaching the catch is discarded, so releasing does
     * not throw it.
     */
    public static final ResourceReleaser SIMPLE_RELEASER = new ResourceReleaser() {

        @Override
        public void release(Object t) {
            release((Closeable) t);
        }

        public void release(Closeable closeable) {
            try {
                Closeables2.close(closeable, true);
            } catch (IOException unused) {
            }
        }
    };
    public static Class logClass = CloseableReference.class;
    /**
     * 1 selects the finalizing handle, 2 the ref-counting one, 3 the no-op one; any other value,
     * and every non-bitmap value, gets the default handle.
     */
    public static int sBackendMode;
    public final SharedReference sharedReference;
    public final Throwable creationStack;
    public final LeakHandler leakHandler;
    public boolean isClosed = false;

    /**
     * Joins an existing SharedReference by adding a reference to it, so closing this handle
     * deletes only its own share.
     */
    public CloseableReference(SharedReference sharedReference, LeakHandler leakHandler, Throwable creationStack) {
        this.sharedReference = (SharedReference) Preconditions.checkNotNull(sharedReference);
        sharedReference.addReference();
        this.leakHandler = leakHandler;
        this.creationStack = creationStack;
    }

    /**
     * Starts a new SharedReference for the value and does not call addReference on it.
     */
    public CloseableReference(Object value, ResourceReleaser releaser, LeakHandler leakHandler, Throwable creationStack, boolean emulateLeak) {
        this.sharedReference = new SharedReference(value, releaser, emulateLeak);
        this.leakHandler = leakHandler;
        this.creationStack = creationStack;
    }

    public static CloseableReference cloneOrNull(CloseableReference reference) {
        if (reference != null) {
            return reference.cloneReference();
        }
        return null;
    }

    public static void closeSafely(CloseableReference reference) {
        if (reference != null) {
            reference.close();
        }
    }

    public static boolean isValid(CloseableReference reference) {
        return reference != null && reference.isValid();
    }

    public static CloseableReference ofCloseable(Closeable closeable) {
        return ofWithReleaser(closeable, SIMPLE_RELEASER);
    }

    public static CloseableReference ofWithLeakHandler(Closeable closeable, LeakHandler leakHandler) {
        Throwable stackTrace = null;
        if (closeable == null) {
            return null;
        }
        // A Throwable created here records the caller's stack for the leak handler to report.
        if (leakHandler.requiresStackTrace()) {
            stackTrace = new Throwable();
        }
        return createInternal(closeable, SIMPLE_RELEASER, leakHandler, stackTrace);
    }

    public static Class getLogClass() {
        return logClass;
    }

    public static CloseableReference ofWithReleaser(Object value, ResourceReleaser releaser) {
        return ofWithReleaserAndHandler(value, releaser, NO_OP_LEAK_HANDLER);
    }

    public static CloseableReference ofWithReleaserAndHandler(Object value, ResourceReleaser releaser, LeakHandler leakHandler) {
        Throwable stackTrace = null;
        if (value == null) {
            return null;
        }
        if (leakHandler.requiresStackTrace()) {
            stackTrace = new Throwable();
        }
        return createInternal(value, releaser, leakHandler, stackTrace);
    }

    public static CloseableReference createInternal(Object value, ResourceReleaser releaser, LeakHandler leakHandler, Throwable stackTrace) {
        if (value == null) {
            return null;
        }
        // A String value always gets DefaultCloseableReference; a Bitmap with sBackendMode 3 gets
        // a NoOpCloseableReference that keeps neither the releaser nor the leak handler.
        if (!(value instanceof Bitmap) && !(value instanceof BitmapHolder)) {
            return new DefaultCloseableReference(value, releaser, leakHandler, stackTrace);
        }
        int i = sBackendMode;
        if (i == 1) {
            return new FinalizingCloseableReference(value, releaser, leakHandler, stackTrace);
        }
        if (i == 2) {
            return new RefCountCloseableReference(value, releaser, leakHandler, stackTrace);
        }
        if (i == 3) {
            return new NoOpCloseableReference(value);
        }
        return new DefaultCloseableReference(value, releaser, leakHandler, stackTrace);
    }

    public synchronized CloseableReference cloneReference() {
        return isValid() ? cloneInternal() : null;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        synchronized (this) {
            if (this.isClosed) {
                return;
            }
            this.isClosed = true;
        }
        this.sharedReference.deleteReference();
    }

    public abstract CloseableReference cloneInternal();

    public synchronized Object get() {
        // Throws once the handle is closed, and also when the shared value is null.
        Preconditions.checkState(!this.isClosed);
        return Preconditions.checkNotNull(this.sharedReference.get());
    }

    public int getValueHashCode() {
        // Identity hash of the value, or 0 after close.
        return isValid() ? System.identityHashCode(this.sharedReference.get()) : 0;
    }

    public synchronized boolean isValid() {
        return !this.isClosed;
    }

    public interface LeakHandler {
        void onLeak(SharedReference<Object> sharedReference, Throwable th);

        boolean requiresStackTrace();
    }
}
