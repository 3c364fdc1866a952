/*
 * Multimap helper: popFirstValue removes and returns the first value in the list stored under a
 * key, deletes the key once that list is empty, and returns null for an absent key.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public abstract class ListMapUtils {
    public static final Object NULL_MARKER = new Object();
    public static final Object REMOVED_MARKER = new Object();

    public static final Object popFirstValue(Map $this$popFirstValue, Object key) {
        List values = (List) $this$popFirstValue.get(key);
        Object result = null;
        if (values != null) {
            result = CollectionsKt.removeFirst(values);
            if (values.isEmpty()) {
                $this$popFirstValue.remove(key);
            }
        }
        return result;
    }
}
