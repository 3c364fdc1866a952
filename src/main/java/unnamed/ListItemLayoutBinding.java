/*
 * Abstract data-binding holder for a layout with one TextView; the bound IListItem sits in a
 * public mutable field, and subclasses implement setListItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.IListItem;

public abstract class ListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public IListItem listItem;

    public ListItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setListItem(IListItem listItem);

}
