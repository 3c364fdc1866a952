package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Transforms Drawables.
 */
public interface DrawableTransform {
    /**
     * Returns a Drawable derived from the received Drawable.
     */
    public Drawable transform(Drawable drawable);

    public Drawable getDrawable();
}
