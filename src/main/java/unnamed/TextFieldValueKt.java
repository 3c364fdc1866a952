/*
 * Static helpers on TextFieldValue that cut a slice out of the value's c() text, using bounds
 * taken from e().
 */
package unnamed;

import androidx.compose.ui.text.h;
import androidx.compose.ui.text.input.TextFieldValue;

public abstract class TextFieldValueKt {
    public static final androidx.compose.ui.text.a getSelectedText(TextFieldValue $this$selectedText) {
        return $this$selectedText.c().m($this$selectedText.e());
    }

    public static final androidx.compose.ui.text.a getTextAfterCursor(TextFieldValue $this$textAfterCursor, int maxChars) {
        // The end is capped at f().length(). With h.k(e()) = 5, maxChars 10 and a length of 8, the
        // range is [5, 8).
        return $this$textAfterCursor.c().subSequence(h.k($this$textAfterCursor.e()), Math.min(h.k($this$textAfterCursor.e()) + maxChars, $this$textAfterCursor.f().length()));
    }

    public static final androidx.compose.ui.text.a getTextBeforeCursor(TextFieldValue $this$textBeforeCursor, int maxChars) {
        // The start is floored at 0. With h.l(e()) = 3 and maxChars 10 it becomes max(0, -7) = 0,
        // giving [0, 3).
        return $this$textBeforeCursor.c().subSequence(Math.max(0, h.l($this$textBeforeCursor.e()) - maxChars), h.l($this$textBeforeCursor.e()));
    }
}
