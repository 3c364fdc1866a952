/*
 * Packs two non-negative ints into one long for TextRange and clamps ranges packed this way.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;

public abstract class TextRangeKt {
    public static final long TextRange(int i) {
        return createRange(i, i);
    }

    public static final long createRange(int start, int end) {
        return TextRange.c(packRange(start, end));
    }

    public static final long coerceIn(long j, int i, int i2) {
        int i3 = Ranges.coerceIn(TextRange.n(j), i, i2);
        int i4 = Ranges.coerceIn(TextRange.i(j), i, i2);
        // Returns the original long when clamping moves neither value, so no new range is built.
        return (i3 == TextRange.n(j) && i4 == TextRange.i(j)) ? j : createRange(i3, i4);
    }

    public static final long packRange(int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException(("start cannot be negative. [start: " + start + ", end: " + end + ']').toString());
        } else if (end >= 0) {
            // Start goes in the high 32 bits and end in the low 32; for example, start 2 and end 5
            // give 0x0000000200000005.
            return ((((long) end) & 4294967295L) << 0) | (((long) start) << 32);
        } else {
            throw new IllegalArgumentException(("end cannot be negative. [start: " + start + ", end: " + end + ']').toString());
        }
    }
}
