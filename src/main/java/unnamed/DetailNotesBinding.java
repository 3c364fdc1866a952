package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of one of a video card's sections (dpui_layout_video_section). */
public abstract class DetailNotesBinding extends ViewDataBinding {

    public DetailNotesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
