/*
 * Interface for a ModifierNodeProvider that receives Android key-down and key-up events, each
 * returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends ModifierNodeProvider {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
