/*
 * View holder whose c override casts the bound object to IListItem and passes it, as an
 * EditableListItem, to the binding's T method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItemHolder2 extends InflatingViewHolder {
    public SimpleListItemHolder2(int viewFactory, LayoutInflater layoutInflater, ViewGroup parent) {
        super(viewFactory, layoutInflater, parent);
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void c(Object obj) {
        bindListItem((IListItem) obj);
    }

    public void bindListItem(IListItem simpleListItem) {
        Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
        // When d() returns null, nothing is bound; an item that is not an EditableListItem fails
        // the cast below.
        SimpleListItemBinding simpleListItemBinding = (SimpleListItemBinding) d();
        if (simpleListItemBinding == null) {
            return;
        }
        simpleListItemBinding.T((EditableListItem) simpleListItem);
    }
}
