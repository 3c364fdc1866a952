/*
 * Callback that receives the clicked View; implementers decide what a click does.
 */
package unnamed;

import android.view.View;

public interface ViewClickHandler {
    void onViewClick(View v);
}
