/*
 * Wraps an InputConnection so that text deletions are first offered to an emoji helper, and reach
 * the wrapped connection only when the helper declines. The helper receives the EditorInfo once,
 * during construction. Both delete methods read the TextView's current editable text on each call.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.c;

public final class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final TextView editText;
    public final EmojiHelper emojiHelper;

    public static class EmojiHelper {
        public void attachEditorInfo(EditorInfo outAttrs) {
            if (c.k()) {
                c.c().x(outAttrs);
            }
        }

        /**
         * Forwards to c.h unchanged; the final flag is false for character-based deletes and true
         * for code-point deletes.
         */
        public boolean handleDelete(InputConnection inputConnection, Editable editable, int inLength, int outLength, boolean fromCodepointOffset) {
            return c.h(inputConnection, editable, inLength, outLength, fromCodepointOffset);
        }
    }

    public EmojiAwareInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        this(textView, inputConnection, outAttrs, new EmojiHelper());
    }

    public final Editable getEditable() {
        return this.editText.getEditableText();
    }

    @Override
    public boolean deleteSurroundingText(int inLength, int outLength) {
        // When the helper returns true, the || short-circuits and the wrapped connection never
        // sees this delete.
        return this.emojiHelper.handleDelete(this, getEditable(), inLength, outLength, false) || super.deleteSurroundingText(inLength, outLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int inLength, int outLength) {
        return this.emojiHelper.handleDelete(this, getEditable(), inLength, outLength, true) || super.deleteSurroundingTextInCodePoints(inLength, outLength);
    }

    public EmojiAwareInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs, EmojiHelper emojiHelper) {
        // The wrapper is created non-mutable, so its target stays the connection passed in here.
        super(inputConnection, false);
        this.editText = textView;
        this.emojiHelper = emojiHelper;
        emojiHelper.attachEditorInfo(outAttrs);
    }
}
