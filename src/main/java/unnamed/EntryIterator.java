/*
 * Iterates over the entries of an EntrySource by passing hasNext, next, remove and put to a
 * delegate, which is built from the source and eight EntryNodeImpl objects that each hold this
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator implements Iterator, KMappedMarker {
	public final EntryIteratorDelegate delegate;

	public EntryIterator(EntrySource table) {
		delegate = new EntryIteratorDelegate(
			table,
			new EntryNode[] {
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this),
				new EntryNodeImpl(this)
			}
		);
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public Map.Entry next() {
		// The delegate's element is cast to Map.Entry.
		return (Map.Entry) delegate.next();
	}

	@Override
	public void remove() {
		delegate.remove();
	}

	public final void put(Object key, Object value) {
		delegate.put(key, value);
	}
}
