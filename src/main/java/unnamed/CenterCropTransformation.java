/*
 * A stateless bitmap transformation whose key bytes are fixed; the resizing itself is delegated to
 * fi6.b with the pool, source bitmap and target size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends qv {
    /**
     * Computed once; each instance writes these same bytes into the digest, so any two instances
     * yield the same key.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(g33.a_4);

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap c(iv pool, Bitmap toTransform,
                                     int outWidth, int outHeight) {
        return fi6.b(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on type, which matches the constant hash below.
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }
}
