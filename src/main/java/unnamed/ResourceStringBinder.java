/*
 * Bidirectional id-to-string map that also caches each bound string by id in a HashMap presized to
 * 250 entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ResourceStringBinder extends BidirectionalIdMap {

    public final Map<Integer, String> valueCache;

    public ResourceStringBinder() {
        valueCache = new HashMap<>(250);
    }

    public void bindResourceString(int id, int resId) {
        // The string is looked up from the resource id, then stored both in the cache and in the
        // two-way map.
        String val = ResourceLookup.getString(resId);
        valueCache.put(id, val);
        register(id, val);
    }

    /**
     * resId is not read here; the given value is stored as is.
     */
    public void bindString(int id, int resId, String value) {
        valueCache.put(id, value);
        register(id, value);
    }
}
