/*
 * Turns a view click into a callback call that carries the fixed id given at construction, so one
 * callback can tell apart clicks coming from several views.
 */
package unnamed;

import android.view.View;

public final class ClickCallbackListener implements View.OnClickListener {
    public interface ClickCallback {
        void onItemClick(int id, View view);
    }

    public final ClickCallback callback;
    public final int viewId;

    public ClickCallbackListener(ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(viewId, view);
    }
}
