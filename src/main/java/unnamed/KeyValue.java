/*
 * Immutable pair of two strings; the constructor throws if either is null. equals matches any
 * KeyValue with equal key and value. hashCode combines the same two fields, so equal pairs always
 * hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValue)) {
            return false;
        }
        KeyValue keyValue = (KeyValue) other;
        if (!Intrinsics.areEqual((Object) this.key, (Object) keyValue.key)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) keyValue.value);
    }

    @Override
    public int hashCode() {
        // Example: key "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyValue(key=" + this.key + ", value=" + this.value + ")";
    }
}
