/*
 * Copies the given mode unchanged into the params' layoutInDisplayCutoutMode field.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
