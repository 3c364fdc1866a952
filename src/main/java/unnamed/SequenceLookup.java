/*
 * Holds a map from Sequence to DfpModel, a current sequence and an optional selected index.
 * findValue scans the entries by equality instead of using hash lookup.
 */
package unnamed;

import com.philips.cardsfeed.component.model.Sequence;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SequenceLookup {
    /**
     * May be null. It is the caller's map object itself, so the caller's later changes show up
     * here.
     */
    public final HashMap<Sequence, DfpModel> entries;
    public Integer selectedIndex;
    public Sequence sequence;

    public SequenceLookup(HashMap<Sequence, DfpModel> hashMap, Sequence sequence) {
        this.entries = hashMap;
        this.sequence = sequence;
    }

    public final HashMap<Sequence, DfpModel> getEntries() {
        return this.entries;
    }

    /**
     * This walks every entry and returns the value of the first key that Intrinsics.areEqual accepts. It
     * returns null when the map is null or no key matches.
     */
    public final DfpModel findValue(Sequence sequence) {
        Set<Map.Entry<Sequence, DfpModel>> entrySet;
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        HashMap<Sequence, DfpModel> hashMap = this.entries;
        if (hashMap != null && (entrySet = hashMap.entrySet()) != null) {
            // A linear scan. The order of HashMap iteration is unspecified, so the first match
            // depends on the map's internal order.
            for (Map.Entry<Sequence, DfpModel> entry : entrySet) {
                if (Intrinsics.areEqual(sequence, entry.getKey())) {
                    return entry.getValue();
                }
            }
            return null;
        }
        return null;
    }

    public final Sequence getSequence() {
        return this.sequence;
    }

    /**
     * selectedIndex is written only here and may be set to null.
     */
    public final void setSelectedIndex(Integer num) {
        this.selectedIndex = num;
    }
}
