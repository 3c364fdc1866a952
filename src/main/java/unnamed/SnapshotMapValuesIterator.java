/*
 * Iterates a snapshot map's values by taking the pending entry from MapEntryIterator, advancing
 * past it and returning the entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SnapshotMapValuesIterator extends MapEntryIterator implements Iterator, KMappedMarker {
    public SnapshotMapValuesIterator(androidx.compose.runtime.snapshots.j map, Iterator it) {
        super(map, it);
    }

    @Override
    public Object next() {
        Map.Entry nextEntry = getNextEntry();
        // With no pending entry, next throws IllegalStateException rather than
        // NoSuchElementException.
        if (nextEntry == null) {
            throw new IllegalStateException();
        }
        advance();
        return nextEntry.getValue();
    }
}
