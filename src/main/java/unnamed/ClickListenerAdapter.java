/*
 * Adapts a per-position item callback to a View click listener; each instance fixes one position
 * at construction and passes it, with the clicked view, to the callback.
 */
package unnamed;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public final ItemClickCallback listener;

    public final int position;

    public ClickListenerAdapter(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
