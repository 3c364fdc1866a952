/*
 * One-method callback that receives an android.graphics.Rect when a rect changes.
 */
package unnamed;

import android.graphics.Rect;

public interface RectListener {
    void onRectChanged(Rect rect);
}
