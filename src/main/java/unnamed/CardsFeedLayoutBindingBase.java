/*
 * Abstract data-binding base for a layout with one RecyclerView. It passes the binding component,
 * root view and observed-field count to ViewDataBinding and keeps the list view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardsFeedLayoutBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    public CardsFeedLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
