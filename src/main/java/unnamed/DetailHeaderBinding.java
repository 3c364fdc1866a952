package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a video card's header (dpui_layout_video_header): its body text area. */
public abstract class DetailHeaderBinding extends ViewDataBinding {
    public final View bodyView;

    public DetailHeaderBinding(Object bindingComponent, View root, int localFieldCount, View bodyView) {
        super(bindingComponent, root, localFieldCount);
        this.bodyView = bodyView;
    }
}
