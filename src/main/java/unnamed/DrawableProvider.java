/*
 * Lets a caller ask whether a drawable exists for an ImageBuffer and then fetch it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
	public boolean hasDrawable(ImageBuffer buffer);
	public Drawable getDrawable(ImageBuffer buffer);
}
