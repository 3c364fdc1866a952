package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the current composition, or the selection if there is no composition, with the given
 * text, marks the inserted text as the new composition and moves the cursor.
 *
 * @param text The text to compose.
 * @param newCursorPosition Where the cursor goes. If this value is greater than 0, the cursor is
 * moved forward by (newCursorPosition - 1) characters from the end of the text. Otherwise it is
 * moved backward by -newCursorPosition characters from the start of the text. The result is
 * clamped to the buffer.
 */
public final class SetComposingTextCommand implements EditCommand {
    /**
     * Two commands are equal when their plain text and cursor value match. Spans in the
     * AnnotatedString are not compared.
     */
    public final AnnotatedString text;
    public final int newCursorPosition;

    public SetComposingTextCommand(AnnotatedString text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    /**
     * Wraps a plain string with no spans.
     */
    public SetComposingTextCommand(String str, int i) {
        this(new AnnotatedString(str, null, null, 6, null), i);
    }

    @Override
    public void applyTo(CommandEditor editor) {
        if (editor.hasComposition()) {
            // Read before replace. The new composition is anchored at the old start and covers
            // exactly the inserted text.
            int compositionStart = editor.getCompositionStart();
            editor.replace(editor.getCompositionStart(), editor.getCompositionEnd(), getText());
            // Empty text sets no new composition.
            if (getText().length() > 0) {
                editor.setComposition(compositionStart, getText().length() + compositionStart);
            }
        } else {
            int selectionStart = editor.getSelectionStart();
            editor.replace(editor.getSelectionStart(), editor.getSelectionEnd(), getText());
            if (getText().length() > 0) {
                editor.setComposition(selectionStart, getText().length() + selectionStart);
            }
        }
        int cursor = editor.getCursor();
        int i = this.newCursorPosition;
        // Example with cursor 10 and text "abc": 1 gives 10, 3 gives 12, 0 gives 7 and -2 gives 5.
        // The result is then clamped to 0..getLength().
        editor.setCursor(RangesKt.coerceIn(i > 0 ? (cursor + i) - 1 : (cursor + i) - getText().length(), 0, editor.getLength()));
    }

    public final int getNewCursorPosition() {
        return this.newCursorPosition;
    }

    public final String getText() {
        return this.text.getText();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) other;
        // Only the plain text is compared, so hashCode uses the same fields.
        if (!Intrinsics.areEqual(getText(), setComposingTextCommand.getText())) {
            return false;
        }
        return this.newCursorPosition == setComposingTextCommand.newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + getText() + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
