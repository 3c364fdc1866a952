/*
 * View holder that inflates its layout through InflatingViewHolder. It binds each list item by
 * casting it to EditableListItem and passing it to the holder's DataEntryBinding through setDao.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListViewHolder extends InflatingViewHolder {
    public final LayoutInflater inflater;

    public SimpleListViewHolder(int layoutResourceId, LayoutInflater inflater, ViewGroup parent) {
        super(layoutResourceId, inflater, parent);
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.inflater = inflater;
    }

    @Override
    public void bind(Object item) {
        bindItem((IListItem)item);
    }

    public void bindItem(IListItem simpleListItem) {
        Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
        // An IListItem that is not an EditableListItem throws ClassCastException here. A binding
        // of another type throws on the next cast, and a null binding skips the update.
        EditableListItem dataEntry = (EditableListItem)simpleListItem;
        DataEntryBinding binding = (DataEntryBinding) getBinding();
        if(binding != null) {
            binding.setDao(dataEntry);
        }
    }
}
