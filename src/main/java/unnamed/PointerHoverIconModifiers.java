/*
 * Adds a pointer hover icon element to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

public abstract class PointerHoverIconModifiers {
    public static final androidx.compose.ui.b pointerHoverIcon(androidx.compose.ui.b modifier, Schedulers2 icon, boolean flag) {
        return modifier.j(new PointerHoverIconModifierElement(icon, flag));
    }

    public static androidx.compose.ui.b pointerHoverIcon$default(androidx.compose.ui.b modifier, Schedulers2 icon, boolean flag, int i, Object obj) {
        // Bit 2 of i makes flag default to false.
        if ((i & 2) != 0) {
            flag = false;
        }
        return pointerHoverIcon(modifier, icon, flag);
    }
}
