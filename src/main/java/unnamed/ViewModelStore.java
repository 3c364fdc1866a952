package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps CloseableStore objects by string key in insertion order, and ends their lifetime when they
 * are replaced or cleared.
 */
public class ViewModelStore {
    public final Map viewModelMap = new LinkedHashMap();

    public final void clearAll() {
        // Each stored object gets destroy in insertion order before the map is emptied.
        Iterator iterator = viewModelMap.values().iterator();

        while (iterator.hasNext()) {
            CloseableStore value = (CloseableStore) iterator.next();
            value.destroy();
        }

        viewModelMap.clear();
    }

    public final CloseableStore getViewModel(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (CloseableStore) viewModelMap.get(key);
    }

    public final Set getKeys() {
        // Returns a copy, so callers can change the set without touching the map.
        return new HashSet((Collection) viewModelMap.keySet());
    }

    public final void putViewModel(String key, CloseableStore viewModel) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        CloseableStore oldValue = (CloseableStore) viewModelMap.put(key, viewModel);
        // A replaced object receives onCleared, while the first put for a key calls nothing.
        if (oldValue != null) {
            oldValue.onCleared();
        }
    }
}
