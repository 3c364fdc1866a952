/*
 * Handles one marker character that both opens and closes a span. A matched pair of boundaries
 * becomes an emphasis node when one delimiter is used and a strong node otherwise, taking in the
 * nodes between the two boundaries.
 */
package unnamed;

public abstract class DelimiterHandler implements SpanComparator {
    public final char marker;

    public DelimiterHandler(char marker) {
        this.marker = marker;
    }

    @Override
    public char getStartChar() {
        return this.marker;
    }

    @Override
    public int getLength() {
        return 1;
    }

    @Override
    public char getEndChar() {
        return this.marker;
    }

    @Override
    public int compareBoundaries(SpanBoundary spanBoundary, SpanBoundary spanBoundary2) {
        // Gives 0 when the first boundary can close or the second can open and their original
        // lengths add up to a multiple of 3: lengths 1 and 2 give 0. Otherwise it gives 1 if
        // either run is shorter than 2, and 2 if both are at least 2.
        if ((spanBoundary.canClose() || spanBoundary2.canOpen()) && (spanBoundary.getOriginalLength() + spanBoundary2.getOriginalLength()) % 3 == 0) {
            return 0;
        }
        if (spanBoundary.length() < 2 || spanBoundary2.length() < 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public void copySpan(Span span, Span span2, int delimiterCount) {
        VisitableBase delimitedNode;
        String valueOf = String.valueOf(getEndChar());
        if (delimiterCount == 1) {
            delimitedNode = new EmphasisNode(valueOf);
        } else {
            delimitedNode = new StrongNode(valueOf + valueOf);
        }
        // Every node strictly between the two spans moves under the new node. next is read before
        // appendChild, since moving a node changes its sibling link. The new node then goes right
        // after span.
        VisitableBase node = span.getNext();
        while (node != null && node != span2) {
            VisitableBase next = node.getNext();
            delimitedNode.appendChild(node);
            node = next;
        }
        span.insertAfter(delimitedNode);
    }
}
