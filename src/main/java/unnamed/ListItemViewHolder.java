/*
 * View holder that binds list items into a category header binding. bind casts its argument to
 * IListItem and forwards it to bindListItem, which sets the item as the binding's entity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemViewHolder extends InflatingViewHolder {

    public final int viewType;
    public final LayoutInflater layoutInflater;
    public final ViewGroup parent;

    public ListItemViewHolder(final int viewType, final LayoutInflater layoutInflater, final ViewGroup parent) {
        super(viewType, layoutInflater, parent);
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.viewType = viewType;
        this.layoutInflater = layoutInflater;
        this.parent = parent;
    }

    @Override
    public void bind(final Object obj) {
        bindListItem((IListItem) obj);
    }

    /**
     * Throws on a null item and does nothing when the holder has no binding. A ClassCastException
     * results if the binding is another type or the item is not a BaseListItem.
     */
    public void bindListItem(final IListItem simpleListItem) {
        Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
        final ListItemCategoryHeaderBinding binding = (ListItemCategoryHeaderBinding) getBinding();
        if (binding != null) {
            binding.setEntity((BaseListItem) simpleListItem);
        }
    }

}
