/*
 * A two-part key held in final fields; equality compares each part null-safely, and the hash
 * combines both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object obj, Object obj2) {
        this.left = obj;
        this.right = obj2;
    }

    public final int hashPart(Object obj) {
        // An enum hashes by its ordinal, which stays the same across runs, unlike its identity
        // hash; a null part counts as 0.
        return obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) obj;
        return Intrinsics.areEqual(this.left, joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right);
    }

    @Override
    public int hashCode() {
        // For an enum left with ordinal 2 and a null right, the hash is 2 * 31 + 0 = 62.
        return (hashPart(this.left) * 31) + hashPart(this.right);
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }
}
