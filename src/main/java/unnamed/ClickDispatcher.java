package unnamed;

import android.view.View;

/**
 * OnClickListener that forwards click events to [ClickCallback].
 *
 * @param callback The callback to notify when clicked.
 * @param position The position passed to the callback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ClickCallback callback;
    /**
     * Fixed at construction; the callback always receives this value, not the clicked view's
     * current position.
     */
    public final int position;

    /**
     * Callback interface for click events.
     */
    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * Creates a ClickDispatcher.
     *
     * @param callback The callback to notify when clicked.
     * @param position The position passed to the callback.
     */
    public ClickDispatcher(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // callback is not checked, so a null one throws on click.
        callback.onItemClick(position, v);
    }
}
