/*
 * Wraps an inflated item layout in a view holder and passes each bound list item to the holder's
 * data binding as its item variable. The generic bind(Object) casts to IListItem and delegates to
 * the typed overload, which writes the item only when the superclass has produced a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.dao.BaseListItem;
import kotlin.jvm.internal.Intrinsics;

public final class BaseItemViewHolder extends InflatingViewHolder {

    public final int layoutId;

    public final LayoutInflater layoutInflater;

    public final ViewGroup parent;

    @Override
    public void bind(Object item) {
        bind((IListItem) item);
    }

    public void bind(IListItem iListItem) {
        // A null item throws here before any cast. Any IListItem that is not a BaseListItem fails
        // with ClassCastException at the setItem call.
        Intrinsics.checkNotNull(iListItem, "simpleListItem");
        InputBinding binding = (InputBinding) getBinding();
        if (binding != null) {
            binding.setItem((BaseListItem) iListItem);
        }
    }

    /**
     * The superclass inflates layoutId into viewGroup first; both references are checked after it.
     */
    public BaseItemViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutId, layoutInflater, viewGroup);
        Intrinsics.checkNotNull(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNull(viewGroup, "parent");
        this.layoutId = layoutId;
        this.layoutInflater = layoutInflater;
        this.parent = viewGroup;
    }
}
