/*
 * Base for a data binding class whose layout has a single image view. The constructor passes the
 * binding arguments to ViewDataBinding and keeps the view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewDataBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public ImageViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
