package unnamed;

import android.view.View;
import android.widget.Button;

/** The video card's name for the card's call-to-action buttons (dpui_layout_card_base_cta_buttons). */
public abstract class StickersBinding extends CtaButtonsBinding {
    public StickersBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount, primaryButton, secondaryButton);
    }
}
