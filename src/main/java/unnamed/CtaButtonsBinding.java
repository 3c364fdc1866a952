/*
 * Holds a card layout's two call-to-action buttons and the chip card they are bound to. Subclasses
 * store the card through setViewModel, and the field stays null until that is called.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_card_base_cta_buttons, a card's call-to-action buttons. */
public abstract class CtaButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public BaseChipCard viewModel;

    public CtaButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(BaseChipCard viewModel);
}
