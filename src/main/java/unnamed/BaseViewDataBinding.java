/*
 * Abstract data-binding base that only passes its three constructor arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewDataBinding extends ViewDataBinding {

    public BaseViewDataBinding(Object obj, View view, int intValue) {
        super(obj, view, intValue);
    }
}
