/*
 * Recognizes back-button key events by checking both the raw key code and a KeyCode match.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class BackKeyUtils {
    public static final boolean isBackKey(KeyEvent event) {
        return event.getKeyCode() == 4 && KeyCode.matches(KeyEvents.keyOf(event), KeyCode.Companion.back());
    }

    public static final void noop() {}
}
