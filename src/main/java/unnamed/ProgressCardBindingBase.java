/*
 * Abstract binding base holding a progress card's six views as public final fields. A concrete
 * subclass looks them up and passes them to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_card_with_progress_bar: a card's title, value, icon text, subtitle and its progress bar. */
public abstract class ProgressCardBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final TextView iconView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ProgressBar chartLayout;

    public ProgressCardBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView, ConstraintLayout contentLayout,
            TextView iconView, TextView subtitleView, TextView valueView, ProgressBar chartLayout) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of
        // observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.chartLayout = chartLayout;
    }
}
