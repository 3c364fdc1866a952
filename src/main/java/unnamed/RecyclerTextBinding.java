/*
 * Abstract binding for a layout with a RecyclerView and a TextView; its RecyclerItem is held in
 * mItem and supplied through the abstract setItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @Nullable
    public RecyclerItem mItem;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * The integer is passed to the base class as the number of observed local fields.
     */
    public RecyclerTextBinding(Object obj, View view, int i, RecyclerView recyclerView2, TextView textView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.textView = textView2;
    }

    public abstract void setItem(@Nullable RecyclerItem i);
}
