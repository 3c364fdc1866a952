/*
 * Stores option values in a HashCachingMap keyed by if4 and feeds them into a MessageDigest
 * through FileKey. Equality and hashing come straight from that map.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements FileKey {
    public final ll values = new HashCachingMap();

    public void putAll(Options options) {
        this.values.h(options.values);
    }

    public Options set(if4 option, Object t) {
        // Returns this so calls can be chained.
        this.values.put(option, t);
        return this;
    }

    public Object getValue(if4 option) {
        // When no value is stored, option.c() is returned instead. A stored null still comes back
        // as null because containsKey is checked first.
        return this.values.containsKey(option) ? this.values.get(option) : option.c();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Walks the entries by index and hands each key and its value to updateDigestEntry, in map
        // order.
        for (int i = 0; i < this.values.size(); i++) {
            updateDigestEntry((if4) this.values.g(i), this.values.k(i), messageDigest);
        }
    }

    public static void updateDigestEntry(if4 effectiveKey, Object input, MessageDigest md) {
        effectiveKey.g(input, md);
    }
}
