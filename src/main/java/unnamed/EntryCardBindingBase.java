/*
 * Base of a data binding for an entry card: subclasses hold a card, a divider, an image and a
 * title view, and supply setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The view references are fixed at construction. localFieldCount goes unchanged to ViewDataBinding
 * as the number of observed slots.
 */
public abstract class EntryCardBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final View divider;
    public final ImageView imageView;

    public EntryCardBindingBase(Object _bindingComponent, View root, int localFieldCount, MaterialCardView cardView, View divider, ImageView imageView, TextView titleView) {
        super(_bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Implemented by each subclass; the base only declares it.
     */
    public abstract void setViewModel(VideoBannerModel viewModel);

    /**
     * Public and not final, so any caller can replace it without going through setViewModel.
     */
    public VideoBannerModel viewModel;

    public final TextView titleView;
}
