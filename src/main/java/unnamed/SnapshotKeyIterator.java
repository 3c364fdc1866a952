/*
 * Iterates over map keys. next reads the current entry before calling advance, then returns that
 * entry's key. It throws IllegalStateException when no entry remains.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SnapshotKeyIterator extends MapEntryIterator implements Iterator, KMappedMarker {
    public SnapshotKeyIterator(androidx.compose.runtime.snapshots.j map, Iterator it) {
        super(map, it);
    }

    @Override
    public Object next() {
        Map.Entry next = getNextEntry();
        if (next == null) {
            throw new IllegalStateException();
        }
        advance();
        return next.getKey();
    }
}
