/*
 * Adapts an Android Bitmap to the Dimensioned interface, reporting its width, height and a depth
 * derived from its pixel config.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements Dimensioned {

    public final Bitmap bitmap;

    public BitmapResource(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void recycle() {
        bitmap.prepareToDraw();
    }

    @Override
    public int getDepth() {
        // Converts the bitmap's Config to an int through ImageConfigs, which owns the mapping.
        return ImageConfigs.fromBitmapConfig(bitmap.getConfig());
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

}
