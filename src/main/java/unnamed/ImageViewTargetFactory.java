/*
 * Chooses a Glide view target for an ImageView based on the requested resource class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class ImageViewTargetFactory {
    public ViewTarget buildTarget(ImageView view, Class cls) {
        // Bitmap must match exactly. Any Drawable subclass, for example BitmapDrawable, gets a
        // DrawableImageViewTarget, and every other class throws IllegalArgumentException.
        if (Bitmap.class.equals(cls)) {
            return new BitmapImageViewTarget(view);
        }
        if (Drawable.class.isAssignableFrom(cls)) {
            return new DrawableImageViewTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
