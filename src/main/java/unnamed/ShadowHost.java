/*
 * Declares the view, background drawable, shadow flags and shadow padding that an implementer
 * exposes for shadow drawing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ShadowHost {
    Drawable getBackgroundDrawable();

    View getHostView();

    boolean hasShadow();

    boolean isShadowEnabled();

    void setBackgroundDrawable(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}
