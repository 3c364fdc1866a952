/*
 * Memoizes hashCode in cachedHash, where 0 means not yet computed. clear, putAll, removeAt, setAt
 * and put reset it before changing the contents, so the next hashCode recomputes. A map whose real
 * hash is 0 is recomputed on every call.
 */
package unnamed;

public final class HashCachingMap extends BaseMap {
    public int cachedHash;

    @Override
    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public void putAll(ReadableMap map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public Object setAt(int i, Object value) {
        this.cachedHash = 0;
        return super.setAt(i, value);
    }

    @Override
    public Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
