/*
 * Iterates the slot values of one group of the table. It runs from that group's slot start to the
 * next group's start, or to table.l() when group + 1 is not below table.j(). It is its own
 * Iterable, so it can be traversed only once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SlotValueIterator implements Iterable<Object>, Iterator<Object>, KMappedMarker {
	public int index;
	public final androidx.compose.runtime.l table;

	public SlotValueIterator(androidx.compose.runtime.l table, int group) {
		this.table = table;
		this.start = SlotIndexes.slotStartIndex(table.i(), group);
		// For the last group there is no following start, so table.l() bounds the range.
		this.end = group + 1 < table.j() ? SlotIndexes.slotStartIndex(table.i(), group + 1) : table.l();
		this.index = this.start;
	}

	public final int start;

	public final int end;

	@Override
	public Iterator<Object> iterator() {
		return this;
	}

	@Override
	public boolean hasNext() {
		return this.index < this.end;
	}

	@Override
	public Object next() {
		// An index outside the table.k() array yields null instead of throwing, and the index
		// still advances.
		Object obj = (this.index < 0 || this.index >= this.table.k().length) ? null : this.table.k()[this.index];
		this.index++;
		return obj;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
