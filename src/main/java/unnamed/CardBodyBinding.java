package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a data card's body (dpui_layout_card_body): its footer. */
public abstract class CardBodyBinding extends ViewDataBinding {
    public final CardFooterBinding footer;

    public CardBodyBinding(Object bindingComponent, View root, int localFieldCount, CardFooterBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
    }
}
