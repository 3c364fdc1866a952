/*
 * Data-binding base for an expanded video ad layout. It holds the bound views, the video
 * controller and data model, and the owning fragment, and leaves the setters for those three
 * variables to a generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.daryl.ExpandedVideoAdFragment;
import com.philips.uicomponent.utils.gam.VideoDataModel;
import com.philips.uicomponent.utils.gam.VideoPlaybackController;

import me.relex.circleindicator.CircleIndicator2;

public abstract class ExpandedVideoAdBinding extends ViewDataBinding {
    public final TextView actionView;
    public final Group controlsGroup;

    /**
     * Binding variable paired with setVideoAdHelper; videoData and fragment below pair with the
     * other two setters.
     */
    public VideoPlaybackController videoAdHelper;

    public VideoDataModel videoData;

    public final FrameLayout container;
    /**
     * A nested binding for an included layout rather than a View, so its own views are reached
     * through it.
     */
    public final DpuiLayoutCoverButtonBinding contentHolder;
    public final ImageView iconView;
    public final CircleIndicator2 pageIndicator;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public ExpandedVideoAdFragment fragment;

    /**
     * Views arrive in a fixed positional order that differs from the field order, so reordering
     * the parameters silently swaps views of the same type, such as the three TextViews or the two
     * ImageViews. The first three arguments go unchanged to ViewDataBinding.
     */
    public ExpandedVideoAdBinding(Object obj, View view, int i, NestedScrollView nestedScrollView,
                                  TextView textView, FrameLayout frameLayout, TextView textView2, ImageView imageView,
                                  CircleIndicator2 circleIndicator2, RecyclerView recyclerView, DpuiLayoutCoverButtonBinding contentHolderBinding,
                                  ImageView imageView2, Group group, TextView textView3) {
        super(obj, view, i);
        this.scrollView = nestedScrollView;
        this.titleView = textView;
        this.container = frameLayout;
        this.subtitleView = textView2;
        this.thumbnailView = imageView;
        this.pageIndicator = circleIndicator2;
        this.recyclerView = recyclerView;
        this.contentHolder = contentHolderBinding;
        this.iconView = imageView2;
        this.controlsGroup = group;
        this.actionView = textView3;
    }

    public abstract void setVideoAdHelper(VideoPlaybackController videoPlaybackController);

    public abstract void setVideoData(VideoDataModel videoDataModel);

    public abstract void setFragment(ExpandedVideoAdFragment expandedVideoAdFragment);
}
