/*
 * Keeps an insertion-ordered map. findEntry looks up an int key, hands the result to
 * ListCardItemUtils.castEntry and always returns null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedRegistry {
    public final Map entries = (Map)(new LinkedHashMap());

    public final Map getEntries() {
        return this.entries;
    }

    public final kotlin.Unit findEntry(final int key, final String str) {
        ListCardItemUtils.castEntry(this.entries.get(key));
        return null;
    }
}
