/*
 * Holds the video-controls layout's included cover-button binding, its root container, and the
 * playback controller the layout binds to. Subclasses store the controller through setViewModel.
 * The field is public and not final, so it stays null until that is called.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.uicomponent.utils.gam.VideoPlaybackController;

/** Binding base of dpui_layout_video_custom_controls: the video's controls around its cover button (dpui_layout_cover_button). */
public abstract class CoverButtonBindingBase extends ViewDataBinding {
    public final DpuiLayoutCoverButtonBinding coverButton;
    public final ConstraintLayout container;
    public VideoPlaybackController viewModel;

    public CoverButtonBindingBase(Object bindingComponent, View root, int localFieldCount, DpuiLayoutCoverButtonBinding coverButton, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.coverButton = coverButton;
        this.container = container;
    }

    public abstract void setViewModel(VideoPlaybackController viewModel);
}
