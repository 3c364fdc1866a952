/*
 * Abstract data-binding base that keeps final references to a layout's spinner, scroll view,
 * frames, divider, bottom bar and two ConstraintLayouts. It also holds a mutable
 * MilestoneScreenFragment view model, which concrete bindings set through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.customviews.CustomScrollView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class SpinnerScrollBinding extends ViewDataBinding {
    public final LinearLayout bottomBar;
    public final ConstraintLayout containerLayout;
    public final FrameLayout contentFrame;
    public final View divider;
    public final FrameLayout footerFrame;
    public final ConstraintLayout headerLayout;

    /**
     * Not assigned in this class, so it stays null until setViewModel or other code sets it.
     */
    public MilestoneScreenFragment mViewModel;
    public final CustomScrollView scrollView;
    public final CustomMaterialSpinner spinner;

    public abstract void setViewModel(MilestoneScreenFragment milestoneScreenFragment);

    public SpinnerScrollBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, CustomMaterialSpinner customMaterialSpinner, View view2, FrameLayout frameLayout, FrameLayout frameLayout2, CustomScrollView customScrollView, LinearLayout linearLayout, ConstraintLayout constraintLayout2) {
        // The int passes straight to ViewDataBinding. The first ConstraintLayout argument becomes
        // containerLayout and the last becomes headerLayout, so callers must keep the argument
        // order.
        super(obj, view, i);
        this.containerLayout = constraintLayout;
        this.spinner = customMaterialSpinner;
        this.divider = view2;
        this.contentFrame = frameLayout;
        this.footerFrame = frameLayout2;
        this.scrollView = customScrollView;
        this.bottomBar = linearLayout;
        this.headerLayout = constraintLayout2;
    }
}
