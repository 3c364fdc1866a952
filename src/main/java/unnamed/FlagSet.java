package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class FlagSet {
    /**
     * Maps each name to the OR of every bit added for it. A missing name means no bits.
     */
    public final Map flagsByName = new HashMap<>();

    // Adds the bits for the name; true only if none of them were set before.
    public boolean addFlag(String name, int i) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer current = (Integer) flagsByName.get(name);
        int flags;
        if (current != null) {
            flags = current;
        } else {
            flags = 0;
        }
        // Any overlap counts as already set, so stored 0b01 plus 0b11 returns false.
        boolean alreadySet = (flags & i) != 0;
        flagsByName.put(name, i | flags);
        return !alreadySet;
    }
}
