/*
 * Data-binding base class for a content row layout. The generated subclass passes every view to
 * the constructor, which keeps them as final references for direct access, and binds the layout's
 * expressions to the view model given through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  public ContentViewModel viewModel;
  public final TextView titleView;
  public final ConstraintLayout rootLayout;
  public final View divider;
  public final TextView subtitleView;
  public final ConstraintLayout contentLayout;
  public final TextView actionView;
  public final ImageView iconView;
  public final TextView badgeView;
  public final TextView dateView;
  public final TextView timeView;
  public final TextView statusView;
  public final ConstraintLayout footerLayout;

  /**
   * Arguments arrive in the order the generated subclass passes them, and each view is stored once
   * in its matching field.
   */
  public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ConstraintLayout rootLayout, View divider, TextView subtitleView, ConstraintLayout contentLayout, TextView actionView, ImageView iconView, TextView badgeView, TextView dateView, TextView timeView, TextView statusView, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.statusView = statusView;
    this.footerLayout = footerLayout;
  }

  public ContentViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(ContentViewModel viewModel);
}
