package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data structure that offers an ordered queue like behavior and an efficient (amortized constant
 * time) contains check. Only "get", "put" and "removeLast" are supported operations.
 *
 * <p>The efficient contains are achieved by an index of keys to {@link LinkedEntry}s.
 *
 * <p>Additionally, each item in the queue is actually a list of items with the given key to support
 * put operations that do not overwrite any existing items with the same key (but still contribute to
 * the ordering).
 *
 * @param <K> The key type.
 * @param <V> The value type.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel node with a null key, linked to itself while the map is empty. Entries toward
     * head.next were read most recently, and entries toward head.prev least recently.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    /**
     * Holds exactly one entry per key. The key object stored is the first one seen for that key.
     */
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * A miss creates an empty entry and returns null. Either way the entry moves to the front.
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored, so the caller's duplicate is released and the stored
            // key kept.
            key.release();
        }

        makeHead(entry);
        return entry.removeLast();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // Only a new key takes a position at the tail. Adding to an existing key leaves its
            // place unchanged.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.release();
        }
        entry.add(value);
    }

    /**
     * Scans from the least recently read end, dropping and releasing each entry found empty.
     * Returns null once only head remains.
     */
    public V removeLast() {
        for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }

            // 从keyToEntry的容器中将key和key对应的LinkedEntry对象移除，对key执行释放操作
            unlink(last);
            // unlink leaves last.prev intact, so the loop can still step backward after this entry
            // is dropped.
            keyToEntry.remove(last.key);
            last.key.release();
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (LinkedEntry<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " after the final entry.
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();
    }

    public final void makeHead(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        link(entry);
    }

    public final void makeTail(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;
        link(entry);
    }

    /**
     * Does not reset the entry's own pointers. Callers relink or discard it.
     */
    public static <K, V> void unlink(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    public static <K, V> void link(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        // 双向链表,特殊的首尾
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        public V removeLast() {
            final int valueCount = size();
            return valueCount > 0 ? values.remove(valueCount - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
