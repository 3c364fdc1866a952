/*
 * A view holder that casts each bound list item to EditableListItem and sets it as the item of its
 * EditableItemBinding. It does nothing when the superclass has not produced a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.dao.EditableListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemViewHolder extends InflatingViewHolder {

    public final LayoutInflater layoutInflater;

    @Override
    public void bind(Object item) {
        bind((IListItem) item);
    }

    public void bind(IListItem iListItem) {
        // A null item throws here before the cast. Any other IListItem type fails with
        // ClassCastException on the next line.
        Intrinsics.checkNotNull(iListItem, "simpleListItem");
        EditableListItem editableListItem = (EditableListItem) iListItem;
        EditableItemBinding binding = (EditableItemBinding) getBinding();
        if (binding != null) {
            binding.setItem(editableListItem);
        }
    }

    public SimpleItemViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutId, layoutInflater, viewGroup);
        Intrinsics.checkNotNull(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNull(viewGroup, "parent");
        this.layoutInflater = layoutInflater;
    }
}
