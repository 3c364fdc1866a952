/*
 * Turns decoded images into drawables. An ImageInfo2 bitmap becomes a BitmapDrawable, wrapped in
 * an OrientedDrawable when its rotation angle or EXIF orientation calls for it. Any other image
 * type goes to the optional fallback provider, and null is returned when there is none or it
 * declines the image. When TrackerFacade is enabled, the work is traced and flushed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DefaultDrawableFactory implements DrawableProvider {
    public final DrawableProvider fallbackFactory;
    public final Resources resources;

    public DefaultDrawableFactory(Resources resources, DrawableProvider drawableFactory) {
        this.resources = resources;
        this.fallbackFactory = drawableFactory;
    }

    /**
     * True for any EXIF orientation other than 0 or 1; for example, 6 gives true.
     */
    public static boolean hasRotation(ImageInfo2 closeableStaticBitmap) {
        return (closeableStaticBitmap.getExifOrientation() == 1 || closeableStaticBitmap.getExifOrientation() == 0) ? false : true;
    }

    /**
     * True unless the rotation angle is 0 or -1; for example, 90 gives true.
     */
    public static boolean hasResize(ImageInfo2 closeableStaticBitmap) {
        return (closeableStaticBitmap.getRotationAngle() == 0 || closeableStaticBitmap.getRotationAngle() == -1) ? false : true;
    }

    @Override
    public Drawable getDrawable(ImageBuffer closeableImage) {
        try {
            if (TrackerFacade.isEnabled()) {
                TrackerFacade.track("DefaultDrawableFactory#createDrawable");
            }
            if (!(closeableImage instanceof ImageInfo2)) {
                DrawableProvider fallback = this.fallbackFactory;
                if (fallback == null || !fallback.hasDrawable(closeableImage)) {
                    return null;
                }
                return this.fallbackFactory.getDrawable(closeableImage);
            }
            ImageInfo2 closeableStaticBitmap = (ImageInfo2) closeableImage;
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.resources, closeableStaticBitmap.getBitmap());
            // The plain drawable is returned only when both checks are false.
            if (!hasResize(closeableStaticBitmap) && !hasRotation(closeableStaticBitmap)) {
                return bitmapDrawable;
            }
            return new OrientedDrawable(bitmapDrawable, closeableStaticBitmap.getRotationAngle(), closeableStaticBitmap.getExifOrientation());
        } finally {
            if (TrackerFacade.isEnabled()) {
                TrackerFacade.flush();
            }
        }
    }

    @Override
    public boolean hasDrawable(ImageBuffer closeableImage) {
        // Accepts every image, although getDrawable can still return null for non-ImageInfo2 input
        // when no fallback handles it.
        return true;
    }
}
