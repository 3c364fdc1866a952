/*
 * Cache key that wraps a non-null string. Equality, hash code, URI string and toString all come
 * from that string alone.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;

public class SimpleCacheKey implements CacheKey {
    public final String mKey;
    public final boolean mIsResourceUri;

    public SimpleCacheKey(String key) {
        this(key, false);
    }

    public SimpleCacheKey(String key, boolean isResourceUri) {
        // Preconditions.checkNotNull rejects null here, so equals and hashCode can use mKey
        // without null checks.
        this.mKey = (String) Preconditions.checkNotNull(key);
        this.mIsResourceUri = isResourceUri;
    }

    @Override
    public String getUriString() {
        return this.mKey;
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return this.mIsResourceUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SimpleCacheKey) {
            // mIsResourceUri plays no part in equality: key "a" with true equals key "a" with
            // false, and a subclass instance with the same string matches too.
            return this.mKey.equals(((SimpleCacheKey) obj).mKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.mKey.hashCode();
    }

    @Override
    public String toString() {
        return this.mKey;
    }
}
