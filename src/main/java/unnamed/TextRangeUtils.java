/*
 * Adjusts a packed range when another packed range is taken out of it. It reads the bounds through
 * h, picks one adjustment case and repacks the result with TextRangeKt.createRange.
 */
package unnamed;

import androidx.compose.ui.text.h;

public abstract class TextRangeUtils {
      public static final long subtractRange(long $this$subtractRange, long range) {
      int originalStart = h.l($this$subtractRange);
      int originalEnd = h.k($this$subtractRange);
      int start = originalStart;
      int end = originalEnd;
      int length;
      if (h.p(range, $this$subtractRange)) {
         if (h.d(range, $this$subtractRange)) {
            start = h.l(range);
            end = start;
         } else if (h.d($this$subtractRange, range)) {
            length = h.j(range);
            end = originalEnd - length;
         } else if (h.e(range, originalStart)) {
            start = h.l(range);
            length = h.j(range);
            end = originalEnd - length;
         } else {
            end = h.l(range);
         }
      } else if (originalEnd > h.l(range)) {
         originalStart -= h.j(range);
         length = h.j(range);
         start = originalStart;
         end = originalEnd - length;
      }

      return TextRangeKt.createRange(start, end);
   }
}
