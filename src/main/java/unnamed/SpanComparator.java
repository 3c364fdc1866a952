/*
 * Declares comparison of span boundaries, start and end characters, a length, and copying between
 * spans.
 */
package unnamed;

public interface SpanComparator {

    int compareBoundaries(SpanBoundary spanBoundary, SpanBoundary other);


    char getEndChar();

    int getLength();


    char getStartChar();

    void copySpan(Span span, Span other, int destinationOffset);
}
