/*
 * Map-backed property store keyed by PropertyKey; set removes the key when given null, so through
 * set alone no null value is stored and getOrDefault returns its fallback only for absent keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class InMemoryPropertyStore implements PropertyStore {

    public final Map values = new HashMap<>(3);

    @Override
    public Object get(PropertyKey key) {
        return values.get(key);
    }

    @Override
    public Object getOrDefault(PropertyKey key, Object value) {
        final Object val = values.get(key);
        return val != null ? val : value;
    }

    @Override
    public void set(PropertyKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
