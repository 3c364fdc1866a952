package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTargetFactory {
    public ViewTarget buildTarget(ImageView view, Class cls) {
        // Bitmap must match exactly. Drawable also accepts subclasses, and any other class throws.
        if (Bitmap.class.equals(cls)) {
            return new BitmapViewTarget(view);
        }
        if (Drawable.class.isAssignableFrom(cls)) {
            return new DrawableViewTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
