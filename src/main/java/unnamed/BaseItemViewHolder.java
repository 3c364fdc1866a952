package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.dao.BaseListItem;

public final class BaseItemViewHolder extends InflatingViewHolder {

    public final int layoutId;

    public final LayoutInflater layoutInflater;

    public final ViewGroup parent;

    @Override
    public void onBind(Object item) {
        bind((IListItem) item);
    }

    /**
     * A null item fails here, and any IListItem that is not a BaseListItem fails on the cast.
     */
    public void bind(IListItem iListItem) {
        ParameterChecks.checkNotNull(iListItem, "simpleListItem");
        InputBinding binding = (InputBinding) getBinding();
        // Without a binding the call does nothing.
        if (binding != null) {
            binding.setItem((BaseListItem) iListItem);
        }
    }

    /**
     * Both references are checked before the superclass inflates layoutId into viewGroup.
     */
    public BaseItemViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ParameterChecks.checkNotNull(layoutInflater, "layoutInflater");
        ParameterChecks.checkNotNull(viewGroup, "parent");
        super(layoutId, layoutInflater, viewGroup);
        this.layoutId = layoutId;
        this.layoutInflater = layoutInflater;
        this.parent = viewGroup;
    }
}
