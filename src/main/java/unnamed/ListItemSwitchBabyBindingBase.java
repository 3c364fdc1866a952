/*
 * Abstract data-binding base for a baby list item row that holds final references to its title,
 * subtitle, value and icon views and its content, chart and footer layouts. The views are handed
 * in through the constructor, and a subclass must implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSwitchBabyBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final RelativeLayout contentLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ConstraintLayout chartLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    public BabyListItem mViewModel;

    public ListItemSwitchBabyBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RelativeLayout contentLayout, ImageView iconView, TextView subtitleView, TextView valueView, ConstraintLayout chartLayout, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.chartLayout = chartLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(BabyListItem babyListItem);
}
