/*
 * An abstract data-binding class for a progress status layout. It stores the three text views, the
 * divider, the content frame and the progress bar supplied by the generated subclass, and passes
 * the first three constructor arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStatusBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    /**
     * Typed as FixedCropImageFragment and null after construction until setViewModel assigns it.
     */
    public FixedCropImageFragment mViewModel;

    public abstract void setViewModel(FixedCropImageFragment p0);

    /**
     * The parameter order matches the field assignments, and the view model is not set here.
     */
    public ProgressStatusBinding( Object _bindingComponent,  View _root, int _localFieldCount,  TextView titleView,  TextView subtitleView,  TextView valueView,  View divider,  FrameLayout contentFrame,  ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
    }
}
