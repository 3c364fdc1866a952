/*
 * Holds one list row: the layout id, inflater and parent go to the superclass, a data binding is
 * attached to the row view, and each bind call hands the item to that binding as its view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class BabyListItemHolder extends InflatingViewHolder {
    public BabyListItemHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutId, layoutInflater, parent);
        // These checks run after super(...) because Java requires the super call first, so the
        // superclass has already received the arguments by then.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row's binding (list_item_switch_baby's), which bindItem hands the item to.
        setBinding(DataBindingUtil.bind(itemView));
    }

    @Override
    public void bind(Object obj) {
        // Any object that is not an IListItem fails here with ClassCastException.
        bindItem((IListItem) obj);
    }

    public void bindItem(IListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        ListItemSwitchBabyBindingBase viewDataBinding = (ListItemSwitchBabyBindingBase) getBinding();
        // A null binding, as DataBindingUtil.bind gives for a view without one, makes binding a
        // silent no-op.
        if (viewDataBinding != null) {
            // Only BabyListItem items pass this cast; other IListItem types throw
            // ClassCastException.
            viewDataBinding.setViewModel((BabyListItem) listItem);
        }
    }
}
