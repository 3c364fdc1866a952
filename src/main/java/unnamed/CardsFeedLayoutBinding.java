package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The Today feed's binding (cards_feed_layout) as the feed screen reads it: its card list. */
public abstract class CardsFeedLayoutBinding extends CardsFeedLayoutBindingBase {

    public CardsFeedLayoutBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView cardsFeedList) {
        super(bindingComponent, root, localFieldCount, cardsFeedList);
    }

    public final RecyclerView getCardsFeedList() {
        return recyclerView;
    }
}
