/*
 * Abstract data-binding holder whose subclass constructor supplies a Chip, a ConstraintLayout
 * container and three TextViews (titleView, subtitleView, ctaView), all final. The bound
 * CardTextModel is kept in a plain mutable field, and subclasses implement setCardTextModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipFormBinding extends ViewDataBinding {

    /**
     * Unannotated and with no getter here, so readers use the field directly and must allow for
     * null until something assigns it.
     */
    public CardTextModel cardTextModel;
    @NonNull
    public final Chip chip;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView ctaView;

    public ChipFormBinding(Object bindingComponent, View root, int localFieldCount, Chip chip, TextView titleView, ConstraintLayout container, TextView subtitleView, TextView ctaView) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.ctaView = ctaView;
    }

    public abstract void setCardTextModel(@Nullable CardTextModel cardTextModel);

}
