/*
 * Abstract data binding that keeps a reference to one LinearLayout from its layout besides what
 * ViewDataBinding holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout mLayout;

    public LinearLayoutBinding(Object bindingComponent, View rootView, int staticFieldCount, LinearLayout layout) {
        super(bindingComponent, rootView, staticFieldCount);
        this.mLayout = layout;
    }
}
