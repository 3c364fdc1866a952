/*
 * Builds the platform ExtractedText report for an input method from a TextFieldValue.
 */
package unnamed;

import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.text.h;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.text.StringsKt;

public abstract class TextFieldConverter {
    public static final ExtractedText toExtractedText(TextFieldValue toExtractedText) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = toExtractedText.f();
        // The whole text is reported: startOffset 0 and partialStartOffset -1 mark a full-content
        // report rather than a partial change. The selection bounds come from e().
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = toExtractedText.f().length();
        extractedText.partialStartOffset = -1;
        extractedText.selectionStart = h.l(toExtractedText.e());
        extractedText.selectionEnd = h.k(toExtractedText.e());
        // Single-line flag when the text holds no line break
        extractedText.flags = !StringsKt.contains(toExtractedText.f(), '\n', false) ? 1 : 0;
        return extractedText;
    }
}
