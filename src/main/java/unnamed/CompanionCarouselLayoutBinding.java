package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of companion_carousel_layout: the same card as companion_grid_layout (card, background, image, title tagged binding_1). */
public class CompanionCarouselLayoutBinding extends EntryCardBinding {
    public CompanionCarouselLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
