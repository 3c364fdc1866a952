/*
 * Builds CloseableReference wrappers that share one leak handler. When a reference is finalized
 * without being closed, the handler first notifies the ReleaseListener, then logs a Fresco warning
 * with the value's class name and the stack trace of the cause. Whether a stack trace is wanted is
 * decided by the listener's requiresCleanup.
 */
package unnamed;

import android.util.Log;

import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.SharedReference;

import java.io.Closeable;

public class CloseableReferenceFactory {

    public final CloseableReference.LeakHandler listener;

    public CloseableReferenceFactory(final ReleaseListener releaseListener) {
        listener = new CloseableReference.LeakHandler() {
            @Override
            public void reportLeak(SharedReference ref, Throwable cause) {
                releaseListener.onRelease(ref, cause);
                final Object value = ref.get();
                // A null value gets a placeholder label so the warning still formats.
                final String type = (value != null ? value.getClass().getName() : "<value is null>");
                FLog.w(
                    "Fresco",
                    "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
                    System.identityHashCode(this),
                    System.identityHashCode(ref),
                    type,
                    stackTraceOf(cause));
            }

            @Override
            public boolean requiresStacktrace() {
                return releaseListener.requiresCleanup();
            }
        };
    }

    public static String stackTraceOf(Throwable cause) {
        return getStackTrace(cause);
    }

    public static String getStackTrace(Throwable throwable) {
        // A null cause gives an empty string, so the warning's stack section is blank instead of
        // failing.
        if (throwable == null) {
            return "";
        }
        return Log.getStackTraceString(throwable);
    }

    public CloseableReference create(Closeable closeable) {
        return CloseableReference.of(
            closeable, this.listener);
    }
}
