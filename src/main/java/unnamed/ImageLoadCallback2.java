/*
 * Image hierarchy that is also driven through a load: it can be reset and given progress, a
 * placeholder, the final drawable, or an error.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback2 extends ImageHierarchy {

    void reset();
    void setProgress(float progress, boolean animate);
    void setPlaceholder(Drawable placeholder);

    void onLoaded(Drawable drawable, float progress, boolean animate);

    void onFailure(Throwable throwable);
    void onError(Throwable throwable);
}
