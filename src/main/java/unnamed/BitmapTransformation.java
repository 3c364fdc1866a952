/*
 * Applies a subclass's bitmap change to a resource. It rejects invalid sizes and replaces the
 * original-size marker with the bitmap's own width or height. It then calls transformBitmap with
 * the pool returned by the context call, and wraps only a new bitmap in a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ResourceTransform {
    public abstract Bitmap transformBitmap(BitmapPool2 bitmapPool, Bitmap bitmap, int i, int i2);

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        if (!ListUtils.isValidDimensions(i, i2)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + i + " or height: " + i2 + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool2 pool = com.bumptech.glide.a.c(context).f();
        Bitmap bitmap = (Bitmap) resource.get();
        // Integer.MIN_VALUE stands for the bitmap's original size
        if (i == Integer.MIN_VALUE) {
            i = bitmap.getWidth();
        }
        if (i2 == Integer.MIN_VALUE) {
            i2 = bitmap.getHeight();
        }
        Bitmap transformBitmap = transformBitmap(pool, bitmap, i, i2);
        // When the subclass hands back the same bitmap, the input resource is returned unchanged
        // instead of being wrapped again.
        return !bitmap.equals(transformBitmap) ? BitmapResource2.obtain(transformBitmap, pool) : resource;
    }
}
