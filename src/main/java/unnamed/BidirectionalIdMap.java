/*
 * Keeps an id-to-name map and a name-to-id map, and register fills both in step so either side can
 * be looked up.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class BidirectionalIdMap {
    public Map idToName;
    public Map nameToId;

    public BidirectionalIdMap() {
        idToName = new HashMap(250);
        nameToId = new HashMap(250);
    }

    public void register(int id, String name) {
        // A repeated name or id overwrites its own entry, but the old reverse entry in the other
        // map stays.
        nameToId.put(name, id);
        idToName.put(id, name);
    }
}
