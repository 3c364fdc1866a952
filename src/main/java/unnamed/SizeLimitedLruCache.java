/*
 * Caches values in access order and keeps the summed sizeOf of stored values within sizeLimit,
 * dropping least recently used entries after each put and reporting evicted or replaced values to
 * entryEvicted. With the default sizeOf of 1, the limit counts entries; sizeOf must return the
 * same number for a value every time, or currentSize drifts from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedLruCache<K, V> {
  /**
   * With accessOrder true, get and put move an entry to the end, so iteration starts at the least
   * recently used entry.
   */
  public final Map<K, V> entries = new LinkedHashMap<K, V>(100, 0.75F, true);
  public final long maxSize;
  public long sizeLimit;
  public long currentSize;
  
  public SizeLimitedLruCache(long maxSize) {
    this.maxSize = maxSize;
    this.sizeLimit = maxSize;
  }
  
  public void evictAll() {
    this.trimToSize(0);
  }
  
  public final void trimToSizeLimit() {
    this.trimToSize(this.sizeLimit);
  }
  
  public synchronized V get(K key) {
    return this.entries.get(key);
  }
  
  public synchronized long getSizeLimit() {
    return this.sizeLimit;
  }
  
  public int sizeOf(V value) {
    return 1;
  }
  
  public void entryEvicted(K key, V value) {}
  
  public synchronized V put(K key, V value) {
    final int itemSize = this.sizeOf(value);
    // An item whose size is at least the whole limit is never stored: it is reported as evicted,
    // null is returned and any existing entry for the key stays.
    if (itemSize >= this.sizeLimit) {
      entryEvicted(key, value);
      return null;
    }
    if (value != null) {
      this.currentSize += itemSize;
    }
    final V oldValue = this.entries.put(key, value);
    if (oldValue != null) {
      this.currentSize -= this.sizeOf(oldValue);
      // Replacing a value with an equal one still subtracts the old size but reports no eviction.
      if (!oldValue.equals(value)) {
        this.entryEvicted(key, oldValue);
      }
    }
    this.trimToSizeLimit();
    return oldValue;
  }
  
  public synchronized V remove(K key) {
    final V value = this.entries.remove(key);
    if (value != null) {
      this.currentSize -= this.sizeOf(value);
    }
    return value;
  }
  
  public synchronized void trimToSize(long size) {
    while (this.currentSize > size) {
      Iterator<Map.Entry<K, V>> iterator = this.entries.entrySet().iterator();
      // Iteration starts at the least recently used entry, so each pass removes that one until
      // currentSize is no more than size.
      Map.Entry<K, V> last = iterator.next();
      final V toRemove = last.getValue();
      this.currentSize -= this.sizeOf(toRemove);
      K key = last.getKey();
      iterator.remove();
      this.entryEvicted(key, toRemove);
    }
  }
}
