/*
 * Finds the current index of a keyed item in a lazy layout. It returns the last known index i when
 * there is no key, no items or no match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyLayoutItemProviderKt {
    public static final int findIndexByKey(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider itemsProvider, Object obj, int i) {
        if (obj == null) {
            return i;
        }
        if (itemsProvider.getItemCount() == 0) {
            return i;
        }
        // Checking the key at i first skips the provider lookup when nothing moved. For example,
        // key K last seen at 3 gives 3 if it is still there, 5 if getIndex finds it at 5, and 3 if
        // getIndex returns -1.
        if (i < itemsProvider.getItemCount() && Intrinsics.areEqual(obj, itemsProvider.getKey(i))) {
            return i;
        }
        int indexOf = itemsProvider.getIndex(obj);
        return indexOf != -1 ? indexOf : i;
    }
}
