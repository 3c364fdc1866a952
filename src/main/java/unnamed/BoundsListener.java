/*
 * Declares one callback that is handed a RectF when bounds change.
 */
package unnamed;

import android.graphics.RectF;

public interface BoundsListener {
    void onBoundsChanged(RectF bounds);
}
