/*
 * Abstract data-binding holder for a card list item with an icon, title, subtitle, action icon and
 * root ConstraintLayout, all fixed at construction; binding a ListCardModel is left to the
 * subclass's setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DpuiLayoutCardListItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final ImageView actionIcon;

    /**
     * Unlike the view fields it is mutable and starts null, since the constructor never sets it.
     */
    public ListCardModel viewModel;

    public DpuiLayoutCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
    }

    public abstract void setViewModel(ListCardModel viewModel);
}
