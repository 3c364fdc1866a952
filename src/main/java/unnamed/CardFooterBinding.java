package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Binding of a data card's footer (dpui_layout_card_footer): the container the card's footer content goes in. */
public abstract class CardFooterBinding extends ViewDataBinding {
    public final FrameLayout container;

    public CardFooterBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public FrameLayout getContainer() {
        return container;
    }
}
