package unnamed;

import android.view.View;
import android.widget.Button;

/** The hero card's name for the card's call-to-action buttons (dpui_layout_card_base_cta_buttons). */
public abstract class CardBaseCtaButtonsBinding extends StickersBinding {
    public CardBaseCtaButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount, primaryButton, secondaryButton);
    }
}
