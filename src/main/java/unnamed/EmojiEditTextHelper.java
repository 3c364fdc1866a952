package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds emoji handling to an EditText. The constructor attaches a text watcher and an editable
 * factory to it. The host then routes its key listener and input connection through
 * filterKeyListener and onCreateInputConnection to get emoji-aware wrappers. The enabled flag is
 * kept in the watcher, so isEnabled and setEnabled pass straight through to it.
 */
public final class EmojiEditTextHelper {

    public final HelperBase helper;
    public int maxEmojiCount = Integer.MAX_VALUE;
    public int emojiCount = 0;

    public EmojiEditTextHelper(EditText editText, boolean enabled) {
        // A null EditText throws at once with this message, before any listener is attached.
        Intrinsics.checkNotNull(editText, "editText cannot be null");
        // Every instance uses the enabled implementation; the boolean only sets the watcher's
        // starting state.
        helper = new EnabledEmojiHelper(editText, enabled);
    }

    public KeyListener filterKeyListener(KeyListener keyListener) {
        return helper.filterKeyListener(keyListener);
    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // A null connection is returned as null and never wrapped.
        if (inputConnection == null) return null;
        return helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public void setEnabled(boolean z) {
        helper.setEnabled(z);
    }

    /**
     * Operations the outer helper forwards, one for one.
     */
    public static abstract class HelperBase {

        public abstract KeyListener filterKeyListener(KeyListener keyListener);

        public abstract boolean isEnabled();

        public abstract InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo);

        public abstract void setEnabled(boolean enabled);
    }

    public static class EnabledEmojiHelper extends HelperBase {

        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EnabledEmojiHelper(EditText editText, boolean z) {
            this.editText = editText;
            this.watcher = new EmojiTextWatcher(editText, z);
            // The watcher is added to the EditText here, so each new helper adds another watcher
            // to the same view.
            editText.addTextChangedListener(this.watcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        public KeyListener filterKeyListener(KeyListener keyListener) {
            // Already-wrapped listeners are returned as they are, so calling this again never
            // nests wrappers.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            // Numeric key listeners are left unwrapped; only other non-null listeners get the
            // emoji wrapper.
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }

        @Override
        public boolean isEnabled() {
            return this.watcher.isEnabled();
        }

        @Override
        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // Wraps only once. Returning an existing EmojiInputConnection unchanged avoids
            // stacking wrappers on repeated calls.
            return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        public void setEnabled(boolean z) {
            this.watcher.setEnabled(z);
        }
    }
}
