/*
 * Wraps a sequence so each element is mapped lazily. Every iterator opens a fresh iterator of the
 * wrapped sequence and applies the transformer only when next() is called. Nothing is computed or
 * cached in advance, and removal is refused.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence implements DroppableSequence {
    public final DroppableSequence sequence;
    public final Function1 transformer;

    public TransformingSequence(DroppableSequence sequence, Function1 transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
    }

    /**
     * Static accessors that the nested iterator uses to reach the parent's sequence and
     * transformer.
     */
    public static final DroppableSequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    public static final class TransformingIterator implements Iterator, KMappedMarker {
        public final Iterator source;
        final TransformingSequence parent;

        TransformingIterator(TransformingSequence parent) {
            this.parent = parent;
            // Each new TransformingIterator restarts the wrapped sequence, so iterating twice runs
            // the source twice.
            this.source = TransformingSequence.getSequence(parent).iterator();
        }

        @Override
        public Object next() {
            // The transformer runs once per next() call, with no caching. An exhausted source
            // throws from its own next() before the transformer is called.
            return TransformingSequence.getTransformer(this.parent).invoke(this.source.next());
        }

        @Override
        public boolean hasNext() {
            return this.source.hasNext();
        }

        @Override
        public void remove() {
            // The mapped view is read-only, so remove always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
