/*
 * Singleton FocusProperties whose setter stores canFocus in a static nullable Boolean, so every
 * caller shares one value. resetCanFocus clears it, and g() reads it, throwing
 * IllegalStateException while it is null.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

/**
 * [FocusProperties] that only records the canFocus value.
 */
public final class FocusPropertiesState implements FocusProperties {

    public static Boolean canFocusValue;
    public static final FocusPropertiesState INSTANCE = new FocusPropertiesState();

    @Override
    public void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }

    @Override
    public boolean g() {
        Boolean bool = canFocusValue;
        if (bool == null) {
            throw new IllegalStateException("canFocus is read before it is written".toString());
        }
        return bool.booleanValue();
    }

    public final boolean isCanFocusSet() {
        return canFocusValue != null;
    }

    public final void resetCanFocus() {
        canFocusValue = null;
    }
}
