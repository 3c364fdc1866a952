/*
 * A callback contract for image performance tracking. One hook gets visibility changes and the
 * other gets load-status changes, each together with the ImagePerfState of that image.
 */
package unnamed;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.fresco.ui.common.VisibilityState;

public interface ImageVisibilityListener {

    /**
     * 当前可见性
     */
    void onVisibilityChanged(
            ImagePerfState imageSource,
            VisibilityState visibility
    );

    /**
     * 当前图片加载状态
     */
    void onLoadStatusChanged(
            ImagePerfState imageSource,
            ImageLoadStatus status
    );
}
