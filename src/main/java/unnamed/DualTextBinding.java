/*
 * Abstract binding base for a layout with a relative root and two text views; subclasses implement
 * the setters for the two nullable Integer values. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public Integer firstValue;
    public Integer secondValue;

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public final RelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;

    public abstract void setFirstValue(Integer firstValue);

    public abstract void setSecondValue(Integer secondValue);

}
