/*
 * Text-measurement helpers. One decides whether letter spacing applies to a text. The other
 * estimates the width of the longest segment between line-break opportunities: it keeps the ten
 * longest segments in a min-heap ordered by compareLineLength and measures each one with
 * Layout.getDesiredWidth.
 */
package unnamed;

import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;

import java.text.BreakIterator;
import java.util.Iterator;
import java.util.PriorityQueue;

import kotlin.Pair;

public abstract class LineWidthUtils {
    public static final boolean hasLetterSpacing(float sp, CharSequence text, TextPaint paint) {
        // A zero sp returns false at once. Otherwise, a Spanned text carrying either spacing span
        // returns true, and any other text falls back to the paint's own letter spacing.
        if (sp != 0.0f) {
            if (!(text instanceof Spanned) || (!SpanUtils.hasSpan((Spanned) text, SpacingSpan.class) && !SpanUtils.hasSpan((Spanned) text, LetterSpacingSpan.class))) {
                return paint.getLetterSpacing() != 0.0f;
            }
            return true;
        }
        return false;
    }

    public static final boolean hasSpacing(float sp, CharSequence text, TextPaint paint) {
        return hasLetterSpacing(sp, text, paint);
    }

    public static final int compareLineLength(Pair pair, Pair pair2) {
        // Returns the first pair's length minus the second's, each taken as second minus first, so
        // the queue head is the shortest segment; for example, (0,4) against (4,10) gives 4 - 6 =
        // -2.
        return ((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue()
                - (((Number) pair2.getSecond()).intValue() - ((Number) pair2.getFirst()).intValue());
    }

    // Measures the widest of the ten longest line-break segments.
    public static final float measureLongestLine(CharSequence text, TextPaint paint) {
        BreakIterator lineInstance = BreakIterator.getLineInstance(paint.getTextLocale());
        int end = 0;
        lineInstance.setText(new CharSequenceIterator(text, 0, text.length()));
        PriorityQueue<Pair> priorityQueue = new PriorityQueue<>(10, (pair1, pair2) -> compareLineLength(pair1, pair2));
        int next = lineInstance.next();
        while (true) {
            int start = end;
            end = next;
            if (end == -1) {
                break;
            }
            if (priorityQueue.size() < 10) {
                priorityQueue.add(new Pair<>(start, end));
            } else {
                // Once the heap holds ten segments, a new one replaces the shortest only if it is
                // strictly longer, so ties keep the earlier segment.
                Pair pair = priorityQueue.peek();
                if (pair != null
                        && ((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue() < end - start) {
                    priorityQueue.poll();
                    priorityQueue.add(new Pair<>(start, end));
                }
            }
            next = lineInstance.next();
        }
        Iterator it2 = priorityQueue.iterator();
        // If no segment was collected, the result stays 0.
        float f2 = 0.0f;
        while (it2.hasNext()) {
            Pair pair2 = (Pair) it2.next();
            f2 = Math.max(f2, Layout.getDesiredWidth(text, ((Number) pair2.component1()).intValue(), ((Number) pair2.component2()).intValue(), paint));
        }
        return f2;
    }
}
