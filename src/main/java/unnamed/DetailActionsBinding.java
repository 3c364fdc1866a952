package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a video card's actions (dpui_layout_video_actions): the section its buttons sit in. */
public abstract class DetailActionsBinding extends ViewDataBinding {
    public final View sectionView;

    public DetailActionsBinding(Object bindingComponent, View root, int localFieldCount, View sectionView) {
        super(bindingComponent, root, localFieldCount);
        this.sectionView = sectionView;
    }
}
