package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an ImageRes in an ImageView for the card bindings, in the order DPUIImageViewBindingsAdapter's
 * bindImageRes uses (that Kotlin file is still out of the build): raw bytes, then a bitmap, then the URL,
 * then the drawable resource. A null ImageRes leaves the view as it is.
 */
public final class ImageResViews {
    private ImageResViews() {
    }

    public static void show(ImageView view, ImageRes image) {
        if (image == null) {
            return;
        }
        byte[] bytes = image.getIconDrawableAsByteArray();
        if (bytes.length > 0) {
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else if (image.getBitmap() != null) {
            view.setImageBitmap(image.getBitmap());
        } else if (!image.getImageURL().trim().isEmpty()) {
            Glide.with(view).load(image.getImageURL()).into(view);
        } else if (image.getIconDrawableResId() != 0) {
            view.setImageResource(image.getIconDrawableResId());
        }
    }
}
