/*
 * String key-value storage contract in which reads fall back to a default supplied by the caller.
 */
package unnamed;

public interface KeyValueStore {
    String get(String key, String defaultValue);

    void put(String key, String value);

    void remove(String key);
}
