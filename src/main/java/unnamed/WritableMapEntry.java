/*
 * Map entry whose setValue also passes the change to its owner EntryIterator, so the owner sees
 * edits made through the entry. The entry keeps its own value field, and getValue reads that
 * field.
 */
package unnamed;

import java.util.Map;

public final class WritableMapEntry extends SimpleEntry implements Map.Entry, KMutableMap.Entry {
    public Object value;
    public final EntryIterator owner;

    public WritableMapEntry(EntryIterator owner, Object key, Object value) {
        super(key, value);
        this.owner = owner;
        this.value = value;
    }

    /**
     * Updates only the local field, without telling the owner.
     */
    public void setRawValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The old value is read before overwriting so it can be returned.
        Object old = getValue();
        setRawValue(newValue);
        // The owner receives the same key and new value after the local copy changes.
        this.owner.setValue(getKey(), newValue);
        return old;
    }
}
