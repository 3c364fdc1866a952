package unnamed;

import android.view.View;

/**
 * Provides the View that belongs to this object.
 */
public interface HasView {
    /**
     * Returns the View that belongs to this object.
     */
    View getView();
}
