/*
 * Data-binding base class for a text card layout with three text views and an icon, bound to one
 * list item variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  /**
   * Set only through the generated subclass's setItem; null until then.
   */
  public MomentListItem item;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView iconImage;
  public final TextView detailText;

  /**
   * Each view is stored once, and only the item changes between binds.
   */
  public TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView iconImage, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.detailText = detailText;
  }

  public abstract void setItem(MomentListItem item);
}
