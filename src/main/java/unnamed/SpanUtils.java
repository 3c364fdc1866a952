/*
 * Removes TextSpan objects from a Spannable over annotated ranges.
 */
package unnamed;

import android.text.Spannable;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public abstract class SpanUtils {

    /**
     * For each AnnotatedString.Range, its first value is validated with ListCardItemUtils, then
     * every TextSpan overlapping the range between its second and third values is removed.
     */
    public static final void applySpans(Spannable spannable, List list, DensityConverter density) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AnnotatedString.Range range = (AnnotatedString.Range) list.get(i);
            ListCardItemUtils.validate(range.a());
            clearSpans(spannable, null, range.b(), range.c(), density);
        }
    }

    public static final void clearSpans(Spannable spannable, SpanStyles spanStyles, int start, int end, DensityConverter density) {
        TextSpan[] spans;
        spans = spannable.getSpans(start, end, TextSpan.class);
        for (TextSpan span : spans) {
            spannable.removeSpan((TextSpan) span);
        }
    }


}
