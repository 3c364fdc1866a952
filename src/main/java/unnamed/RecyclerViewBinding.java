/*
 * Abstract binding base that only stores the RecyclerView handed in by a subclass; the int goes on
 * to ViewDataBinding as its local field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

}
