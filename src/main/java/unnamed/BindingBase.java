/*
 * Exposes the actions list as recyclerView, set once from the view the data binding library passes
 * in; the class declares no binding variable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the actions screen (fragment_actions): its list (actionsList). */
public abstract class BindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
