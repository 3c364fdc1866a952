package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.hp.babyplus.baby20.dao.IListItem;

public final class BabyListItemHolder extends InflatingViewHolder {
    public BabyListItemHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutId, layoutInflater, parent);
        m03.g(layoutInflater, "layoutInflater");
        m03.g(parent, "parent");
        // The row's binding (list_item_switch_baby's), which bindItem hands the item to.
        setBinding(DataBindingUtil.bind(itemView));
    }

    @Override
    public void bind(Object obj) {
        bindItem((IListItem) obj);
    }

    /**
     * Throws ClassCastException unless listItem is a BabyListItem. With no binding the call does
     * nothing.
     */
    public void bindItem(IListItem listItem) {
        m03.g(listItem, "listItem");
        ListItemSwitchBabyBindingBase viewDataBinding = (ListItemSwitchBabyBindingBase) getBinding();
        if (viewDataBinding != null) {
            viewDataBinding.setViewModel((BabyListItem) listItem);
        }
    }
}
