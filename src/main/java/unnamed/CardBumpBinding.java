package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.philips.uicomponent.utils.gam.VideoPlaybackController;

/** Binding base of dpui_layout_cover_button, the play button over a video's cover: its icon follows the playback controller. */
public abstract class CardBumpBinding extends ViewDataBinding {
    public final ImageView playButton;
    public VideoPlaybackController viewModel;
    public Integer playIcon;

    public CardBumpBinding(Object bindingComponent, View root, int localFieldCount, ImageView playButton) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
    }

    public abstract void setViewModel(VideoPlaybackController viewModel);

    public abstract void setPlayIcon(Integer playIcon);
}
