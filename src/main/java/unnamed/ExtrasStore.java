/*
 * Keeps entries in a LinkedHashMap, iterated in insertion order; getEntries returns that same live
 * map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtrasStore extends CloseableStore {
   
    public final Map entries = new LinkedHashMap<>();

    public final Map getEntries() {
        return entries;
    }
}
