/*
 * Abstract data-binding base for a card header that keeps fixed references to its title, subtitle,
 * value and icon views and two layouts, plus a chip card view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// card header
public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout layout;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final TextView valueView;
    /**
     * Not set by the constructor; getViewModel returns null until something assigns it.
     */
    public BaseChipCard viewModel;

    /**
     * The three text views come before iconView and rootLayout in this parameter order.
     */
    public HeaderBinding(Object o, View bindingLayout, int viewId, LinearLayout layout, TextView titleView, TextView subtitleView, TextView valueView, ImageView iconView, ConstraintLayout rootLayout) {
        super(o, bindingLayout, viewId);
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(BaseChipCard baseChipCard);

    public BaseChipCard getViewModel() {
        return viewModel;
    }
}
