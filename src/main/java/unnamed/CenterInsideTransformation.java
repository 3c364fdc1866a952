/*
 * Bitmap transformation that passes the pool and target size to BitmapResizer.centerInside. Its
 * cache identity is a fixed byte string written to the digest, and all instances are equal with
 * one constant hash, so caches treat any two as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransform {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey.CHARSET);

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transformBitmap(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapResizer.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }
}
