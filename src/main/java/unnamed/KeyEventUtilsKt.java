package unnamed;

import android.view.KeyEvent;

public abstract class KeyEventUtilsKt {
    public static final boolean isPrintable(KeyEvent keyEvent) {
        // Keys without a character map to 0, which is a control char.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar());
    }
}
