/*
 * View holder whose superclass inflates the given layout; it binds IListItem values into a
 * ListItemRowBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItemHolder extends InflatingViewHolder {
    public SimpleListItemHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup container) {
        super(layoutId, layoutInflater, container);
        // These null checks run only after the superclass constructor has been given both
        // arguments.
        Intrinsics.checkNotNull(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNull(container, "parent");
    }

    @Override
    public void bind(Object item) {
        this.bind((IListItem) item);
    }

    public void bind(IListItem simpleListItem) {
        Intrinsics.checkNotNull(simpleListItem, "simpleListItem");
        ListItemRowBinding binding = (ListItemRowBinding) this.getBinding();
        if (binding != null) {
            // The item must be a GrowthSummaryItem, or the cast throws ClassCastException; when
            // there is no binding, the call does nothing.
            binding.setItem((GrowthSummaryItem) simpleListItem);
        }

    }
}
