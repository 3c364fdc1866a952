package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of one of a video card's sections (dpui_layout_video_section). */
public abstract class DetailTagsBinding extends ViewDataBinding {

    public DetailTagsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
