/*
 * Lazy sequence that yields the elements of another DroppableSequence after skipping its first
 * count elements. Repeated drop calls fold into one wrapper when they can, and skipping waits
 * until iteration first asks for an element.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DropSequence implements DroppableSequence, DropTakeSequence {

    public final DroppableSequence sequence;
    public final int count;

    public DropSequence(DroppableSequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // Rejects negative counts, so every instance holds count >= 0, which drop and the iterator
        // rely on.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public DroppableSequence drop(int n) {
        // Adds the counts, so dropping 2 then 3 gives one wrapper that drops 5 from the base
        // sequence. If the int sum overflows and goes negative, it nests this sequence instead.
        int newCount = this.count + n;
        return (newCount < 0) ? new DropSequence(this, n) : new DropSequence(this.sequence, newCount);
    }

    @Override
    public Iterator iterator() {
        final class DropSequenceIterator implements Iterator, KMappedMarker {
            public final Iterator source;
            public int remaining;

            public DropSequenceIterator(DropSequence dropSequence) {
                this.source = DropSequence.getSequence(dropSequence).iterator();
                this.remaining = DropSequence.getCount(dropSequence);
            }

            /**
             * Discards up to remaining source elements once, after which remaining is 0 and this
             * does nothing. Over [a, b, c] with count 2, the first next skips a and b and returns
             * c. A source shorter than count leaves hasNext false.
             */
            public final void skipRemaining() {
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                skipRemaining();
                return this.source.hasNext();
            }

            @Override
            public Object next() {
                skipRemaining();
                return this.source.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropSequenceIterator(this);
    }

    public static final int getCount(DropSequence dropSequence) {
        return dropSequence.count;
    }

    public static final DroppableSequence getSequence(DropSequence dropSequence) {
        return dropSequence.sequence;
    }
}
