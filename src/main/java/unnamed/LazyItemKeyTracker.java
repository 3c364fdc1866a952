/*
 * Caps a list of items at seven per value returned by contentFactory.c, and treats two items as
 * matching when that function maps them to equal values. a(...) rebuilds the counts on each call
 * and removes excess items in place through the iterator.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemKeyTracker
        implements androidx.compose.ui.layout.j {
    public final LazyLayoutItemContentFactory contentFactory;
    public final Map keyCounts;

    public LazyItemKeyTracker(LazyLayoutItemContentFactory contentFactory) {
        this.contentFactory = contentFactory;
        this.keyCounts = new LinkedHashMap();
    }

    @Override
    public void a(androidx.compose.ui.layout.j.a items) {
        // Counts from an earlier call are dropped, so the cap applies per call.
        this.keyCounts.clear();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Object c = this.contentFactory.c(next);
            Integer num = (Integer) this.keyCounts.get(c);
            int intValue = num != null ? num.intValue() : 0;
            // With eight items sharing a value, the eighth finds a count of 7 and is removed,
            // while the first seven stay.
            if (intValue == 7) {
                iterator.remove();
            } else {
                this.keyCounts.put(c, intValue + 1);
            }
        }
    }

    @Override
    public boolean b(Object itemKey, Object obj) {
        return Intrinsics.areEqual(this.contentFactory.c(itemKey), this.contentFactory.c(obj));
    }
}
