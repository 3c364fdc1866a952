package unnamed;

import android.view.View;

/** A binding's click listener: hands each click to the binding with the id of the view's callback. */
public class OnClickListener implements View.OnClickListener {
    public interface Listener {
        void onItemClick(int sourceId, View view);
    }

    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }
}
