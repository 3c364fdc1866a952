/*
 * Abstract data binding base holding a title TextView and a RecyclerView from a subclass
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * The title comes first here, unlike the field order, so subclasses must follow this order.
     */
    public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
