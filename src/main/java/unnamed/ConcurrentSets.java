/*
 * Static factories for raw, untyped sets: a copy-on-write set, a set that compares elements by
 * identity, and a set view over a supplied map.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ConcurrentSets {
    public static CopyOnWriteArraySet newCopyOnWriteSet() {
        return new CopyOnWriteArraySet<>();
    }

    public static Set newIdentitySet() {
        return setFromMap(new IdentityHashMap());
    }

    /**
     * Collections.newSetFromMap rejects a non-empty map with IllegalArgumentException, so callers
     * must pass an empty one.
     */
    public static Set setFromMap(Map map) {
        return Collections.newSetFromMap(map);
    }
}
