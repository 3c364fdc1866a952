package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of a small included block (layout_card_icon, top_gradient_layout) that its parent registers to observe. */
public abstract class IncludeBinding extends ViewDataBinding {
    public IncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
