/*
 * Exposes a BufferedReader's lines as a Kotlin sequence, read lazily with one readLine per
 * element. Every iterator pulls from the same reader, so lines taken by one iterator are gone for
 * the others, and the sequence can in effect be walked only once.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LineReaderIterable implements kotlin.sequences.Sequence {

    public final BufferedReader reader;

    public LineReaderIterable(BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(bufferedReader, "reader");
        this.reader = bufferedReader;
    }

    public static final BufferedReader getReader(LineReaderIterable iterable) {
        return iterable.reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new LineIterator();
    }

    public final class LineIterator implements Iterator, KMappedMarker {
        /**
         * Line read ahead by hasNext and not yet returned; null means nothing is buffered.
         */
        private String nextLine;
        /**
         * Set once readLine returns null, so later calls stop reading from the reader.
         */
        private boolean endOfStream;

        @Override // java.util.Iterator
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String line = this.nextLine;
            // Clearing the buffer makes the next hasNext read a fresh line, while repeated hasNext
            // calls without next read nothing more.
            this.nextLine = null;
            Intrinsics.checkNotNull(line);
            return line;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            try {
                if (this.nextLine == null && !this.endOfStream) {
                    this.nextLine = LineReaderIterable.getReader(LineReaderIterable.this).readLine();
                    if (this.nextLine == null) {
                        this.endOfStream = true;
                    }
                }
                return this.nextLine != null;
            } catch (Throwable thrown) {
                // rethrow never returns normally; the throw keyword is here only to satisfy the
                // compiler.
                throw rethrow(thrown);
            }
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows checked exceptions from readLine() unchanged.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
