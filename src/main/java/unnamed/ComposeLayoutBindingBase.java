/*
 * Abstract data binding base that keeps a direct reference to the ComposeView in its layout, next
 * to the values it passes on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeLayoutBindingBase extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeLayoutBindingBase(
        Object obj, View root, int localFieldCount, ComposeView composeView
    ) {
        super(obj, root, localFieldCount);
        this.composeView = composeView;
    }
}
