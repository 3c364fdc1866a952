package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a progress card (dpui_layout_compose_holder): the Compose view that draws it and the
 * card it shows (its progress model).
 */
public abstract class BaseProgressCardBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public DataCardModel progressModel;

    public BaseProgressCardBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setDefaultBase(DefaultBase defaultBase);

    public void setProgressModel(DataCardModel progressModel) {
        this.progressModel = progressModel;
    }

    public DataCardModel getProgressModel() {
        return progressModel;
    }
}
