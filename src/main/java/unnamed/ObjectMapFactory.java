/*
 * Turns the contents of a Builder's integer-keyed hash table into a LinkedHashMap of pairs and
 * wraps it, with the builder's defaults and size, in a cs6. Builder.putEntry fills that table,
 * storing each value under its frame time inside an Entry2 whose easing is left to its default.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectMapFactory implements uh1 {
    public final Builder builder;
    public ObjectMapFactory(Builder builder) {
        this.builder = builder;
    }

    @Override
    public cs6 create(nk6 converter) {
        Map entries = new LinkedHashMap();
        HashTableBase table = this.builder.getTable();
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] control = table.control;
        // The final control word is not walked; with fewer than two words nothing is visited and
        // the map stays empty.
        int lastIndex = control.length - 2;
        int i;
        int startIndex;
        int endIndex;
        int base;
        long match;
        if (lastIndex >= 0) {
            startIndex = 0;

            // walk the control bytes group by group and visit every occupied slot
            while (true) {
                long group = control[startIndex];
                // A group that passes this mask test is skipped whole; otherwise each of its bytes
                // is checked, lowest first.
                if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                    endIndex = startIndex - lastIndex;
                    int inverted = ~endIndex;
                    // i is 8 for every group but the last, which is cut to 7. For example, with
                    // three control words lastIndex is 1: group 0 gives inverted 0 and i 8, and
                    // group 1 gives inverted -1 and i 7.
                    i = 8 - (inverted >>> 31);

                    for (base = 0; base < i; ++base) {
                        if ((255L & group) < 128L) {
                            // A byte below 128 marks an occupied slot, whose index is the group
                            // number times 8 plus the byte's position.
                            match = (long) ((startIndex << 3) + base);
                            int key = keys[(int) match];
                            Entry2 entry = (Entry2) values[(int) match];
                            entries.put(key, entry.toPair(converter.getConverter()));
                        }

                        group >>= 8;
                    }

                    if (i != 8) {
                        break;
                    }
                }

                if (startIndex == lastIndex) {
                    break;
                }

                ++startIndex;
            }
        }

        return new cs6(entries, this.builder.getDefaults(), this.builder.getSize());
    }

    public static final class Builder extends AbstractMapBuilder {

        public Builder() {
            super(null);
        }

        public Entry2 putEntry(Object key, int frameMillis) {
            Entry2 entry = new Entry2(key, null, 2, null);
            this.getTable().put(frameMillis, entry);
            return entry;
        }

    }


    /**
     * A value paired with its easing.
     */
    public static final class Entry2 extends TaggedValue {

        public Entry2(Object value, Easing2 easing) {
            super(value, easing, null);
        }

        public Entry2(Object value, Easing2 easing, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask value 2 means the easing was omitted, so ni1.d() supplies it.
            this(value, (mask & 2) != 0 ? ni1.d() : easing);
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof Entry2) {
                TaggedValue g = (TaggedValue) other;
                if (Intrinsics.areEqual(g.getValue(), this.getValue()) && Intrinsics.areEqual(g.getTag(), this.getTag())) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            return (this.getValue() != null ? this.getValue().hashCode() : 0) * 31 + this.getTag().hashCode();
        }
    }

}
