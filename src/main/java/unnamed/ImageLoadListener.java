/*
 * Receives the events of an image load, each keyed by image id and target view: start, completion
 * with the bitmap, failure with a reason, and cancellation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener {
    void onLoadingFailed(String imageId, View view, FailReason failReason);

    void onLoadingStarted(String imageId, View view);

    void onLoadingComplete(String imageId, View view, Bitmap bitmap);

    void onLoadingCancelled(String imageId, View view);
}
