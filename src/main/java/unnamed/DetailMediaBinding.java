package unnamed;

import android.view.View;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

/** Binding of a video card's media area (dpui_layout_video_media): the header the video plays under and the stub its details go in. */
public abstract class DetailMediaBinding extends ViewDataBinding {
    public final View headerView;
    public final ViewStubProxy viewStubHolder;

    public DetailMediaBinding(Object bindingComponent, View root, int localFieldCount, View headerView, ViewStubProxy viewStubHolder) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.viewStubHolder = viewStubHolder;
    }
}
