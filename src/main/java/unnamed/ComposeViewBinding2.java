package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that keeps the ComposeView it is given as a public final field.
 */
public abstract class ComposeViewBinding2 extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeViewBinding2(
        Object obj, View root, int localFieldCount, ComposeView composeView
    ) {
        super(obj, root, localFieldCount);
        this.composeView = composeView;
    }
}
