package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class CloseableStore extends androidx.lifecycle.ViewModel {

    /**
     * Every access below synchronizes on this map's own monitor.
     */
    public final Map<String, Object> tags = new HashMap<>();

    /**
     * Insertion-ordered, so destroy closes entries in the order they were added.
     */
    public final Set<Closeable> closeables = new LinkedHashSet<>();

    public volatile boolean cleared = false;

    /**
     * Called at the end of {@link #destroy()}, after the stored values have been closed.
     */
    public void onCleared() {
    }

    /**
     * Marks this store as cleared and closes every stored value that is {@link Closeable}.
     */
    public final void destroy() {
        // This is set before closing so that a concurrent putTagIfAbsent that sees it closes its
        // own result, rather than leaving a value added during destroy open.
        cleared = true;

        if (tags != null) {
            synchronized (tags) {
                for (Object value : tags.values()) {
                    closeQuietly(value);
                }
            }
        }
        if (closeables != null) {
            synchronized (closeables) {
                for (Closeable closeable : closeables) {
                    closeQuietly(closeable);
                }
            }
        }
        onCleared();
    }

    /**
     * Sets a tag associated with this store and a key.
     * If the given {@code newValue} is {@link Closeable}, it will be closed once
     * {@link #destroy()}.
     * <p>
     * If a value was already set for the given key, this calls do nothing and
     * returns currently associated value, the given {@code newValue} would be ignored
     * <p>
     * If the store was already cleared then close() would be called on the returned object if
     * it implements {@link Closeable}. The same object may receive multiple close calls, so method
     * should be idempotent.
     *
     * @param key      The key used to identify this Closeable.
     * @param newValue The Closeable value.
     * @return The newValue if there was no other value with the given key or the previous value
     * otherwise
     */
    public <T> T putTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (tags) {
            previous = (T) tags.get(key);
            // A stored null counts as absent, so a later call can still fill that key.
            if (previous == null) {
                tags.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        // This is read outside the lock, so a value returned during or after destroy is closed
        // here too.
        if (cleared) {
            closeQuietly(result);
        }
        return result;
    }

    public <T> T getTag(String key) {
        if (tags == null) {
            return null;
        }
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    /**
     * Values that are not Closeable, including null, are ignored. An IOException from close is
     * rethrown as a RuntimeException, which ends destroy before the remaining values are closed
     * and before onCleared runs.
     */
    public static void closeQuietly(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
