/*
 * Base for a data binding class whose layout has two text views, a primary and a secondary. The
 * constructor passes the binding arguments to ViewDataBinding and keeps both views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewDataBindingBase extends ViewDataBinding {
  public final TextView primaryTextView;
  public final TextView secondaryTextView;

  public TextViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView primaryTextView, TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }
}
