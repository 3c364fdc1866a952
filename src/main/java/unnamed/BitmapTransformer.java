/*
 * Applies a bitmap transformation to a GIF drawable. transform wraps the first frame in a pooled
 * bitmap resource, runs the wrapped transformation on it, and gives the drawable both the wrapped
 * transformation and the transformed first frame. It then returns the original resource. Equality,
 * hash code and disk cache key all come from the wrapped transformation, so two instances wrapping
 * equal transformations give the same cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public class BitmapTransformer implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public BitmapTransformer(Transformation<Bitmap> wrapped) {
        this.wrapped = (Transformation) Preconditions.checkNotNull(wrapped);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool2 bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrameBitmap = gifDrawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource2(firstFrameBitmap, bitmapPool);
        Resource<Bitmap> transformedBitmapResource = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // A transformation may hand back its input unchanged. The intermediate resource is
        // recycled only when a different resource came back, because recycling it when it is the
        // result would free the bitmap read just below.
        if (!bitmapResource.equals(transformedBitmapResource)) {
            bitmapResource.recycle();
        }

        Bitmap transformedFirstFrame = transformedBitmapResource.get();
        // The drawable is changed in place, which is why the incoming resource is returned rather
        // than a new one.
        gifDrawable.setFrameTransformation(this.wrapped, transformedFirstFrame);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapTransformer) {
            BitmapTransformer other = (BitmapTransformer) o;
            return this.wrapped.equals(other.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
