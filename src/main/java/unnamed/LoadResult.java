/*
 * Immutable result of one image load: the request, an optional bitmap, an optional exception and
 * whether it was cached.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResult {
    public final Bitmap bitmap;
    public final boolean cached;
    public final Exception exception;
    public final ImageRequest2 request;

    public LoadResult(ImageRequest2 imageRequest, Exception exception, boolean cached, Bitmap bitmap) {
        // Only the request is checked for null, so bitmap and exception may each be null.
        Intrinsics.checkNotNullParameter(imageRequest, "request");
        this.request = imageRequest;
        this.exception = exception;
        this.cached = cached;
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final Exception getException() {
        return this.exception;
    }

    public final ImageRequest2 getRequest() {
        return this.request;
    }

    public final boolean isCached() {
        return this.cached;
    }
}
