/*
 * View holder that hands an editable list item to its inflated layout's binding as the model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItemViewHolder2
extends InflatingViewHolder
{


    public SimpleListItemViewHolder2(int layoutResourceId, LayoutInflater layoutInflater, ViewGroup parent)
    {
        super(layoutResourceId, layoutInflater, parent);
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

   @Override
    public void bind(Object item)
    {
        // Throws ClassCastException for an item that is not an IListItem.
        bindItem((IListItem) item);
    }


    public void bindItem(IListItem simpleListItem)
    {
        Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
        GuidelineBinding listItemBinding = (GuidelineBinding) getBinding();
        if (listItemBinding != null) {
            // The cast throws for any IListItem that is not an EditableListItem. Nothing is bound
            // when the holder has no binding.
            listItemBinding.setModel((EditableListItem) simpleListItem);
        }

    }


}
