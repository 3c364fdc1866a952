/*
 * Contract for a target that receives loaded images: it reports size, scale type and id, exposes
 * the wrapped View and accepts a drawable or bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageAware {

    int getWidth();
    int getHeight();
    ViewScaleType getScaleType();
    View getWrappedView();
    boolean isCollected();
    int getId();
    boolean setImageDrawable(Drawable drawable);
    boolean setImageBitmap(Bitmap bitmap);
}
