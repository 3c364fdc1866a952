package unnamed;

import android.view.KeyEvent;

public abstract class KeyEventUtilsKt {
    public static final boolean isPrintable(KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN. Keys without a character map to 0, which is a control char.
        return keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar());
    }
}
