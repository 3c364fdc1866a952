/*
 * Abstract data binding for a layout with an icon and two text views; it holds those views and the
 * current ActionItemViewModel field, and leaves setItem to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding2 extends ViewDataBinding {

  public ActionItemViewModel item;

  public final ImageView           icon;

  public final TextView text1;

  public final TextView text2;


  public CardTextBinding2(Object bindingComponent, View root, int index, ImageView icon, TextView text1, TextView text2) {
    super(bindingComponent, root, index);
    this.icon = icon;
    this.text1    = text1;
    this.text2 = text2;
  }

  public abstract void setItem(ActionItemViewModel item);

}
