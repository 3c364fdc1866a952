package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_media_carousel_card: the ComposeView the media carousel is set into. */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
}
