/*
 * Wraps another KeyListener so that key-down events are first offered to EmojiCompat through a
 * KeyHandler. Only events it leaves unhandled reach the wrapped listener, and every other call is
 * forwarded unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyHandler keyHandler;

    public EmojiKeyListener(KeyListener delegate) {
        // A fresh default KeyHandler is used here; the two-argument constructor lets a caller
        // supply another one.
        this(delegate, new KeyHandler());
    }

    public EmojiKeyListener(KeyListener delegate, KeyHandler keyHandler) {
        this.delegate = delegate;
        this.keyHandler = keyHandler;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // The || short-circuits, so once the handler consumes a key the delegate never sees that
        // key-down.
        return keyHandler.handleKeyDown(content, keyCode, event) || this.delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.delegate.onKeyOther(view, content, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    /**
     * Instance wrapper around the static EmojiCompat call; a subclass can override handleKeyDown.
     */
    public static class KeyHandler {
        public boolean handleKeyDown(Editable editable, int key, KeyEvent event) {
            return EmojiCompat.handleOnKeyDown(editable, key, event);
        }
    }
}
