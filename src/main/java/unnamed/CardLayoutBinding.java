package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of card_layout: the same card as companion_grid_layout (card, background, image, title tagged binding_1). */
public class CardLayoutBinding extends EntryCardBinding {
    public CardLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
