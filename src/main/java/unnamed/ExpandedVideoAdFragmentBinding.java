/*
 * Data binding for an expanded video ad screen. It fills the title, headline, call-to-action and
 * page indicator views from a VideoDataModel, passes a VideoPlaybackController to the custom
 * controls binding, and routes three click listeners to the ExpandedVideoAdFragment. Setters and
 * the content-holder callback only set bits in mDirtyFlags under the lock and request a rebind;
 * executeBindings then derives the values and writes only the views whose inputs changed. Bit 0x1
 * marks the content holder, 0x2 the helper, 0x4 the fragment, 0x8 the video data and 0x10 a full
 * invalidation, while 0x20 to 0x4000 record branch choices.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.daryl.ExpandedVideoAdFragment;
import com.philips.uicomponent.utils.gam.VideoDataModel;
import com.philips.uicomponent.utils.gam.VideoPlaybackController;

import me.relex.circleindicator.CircleIndicator2;

public class ExpandedVideoAdFragmentBinding extends ExpandedVideoAdBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The 15-slot array from mapBindings holds tagged views at their indices. Slots 8 and 9
        // are the layouts included under slot 1 and slot 10 is the one under slot 0, while
        // SPARSE_VIEW_IDS places four untagged views by id at slots 11 to 14.
        INCLUDES.setIncludes(0, new String[]{"top_gradient_layout"}, new int[]{10}, new int[]{R.layout.top_gradient_layout});
        INCLUDES.setIncludes(1, new String[]{"dpui_layout_video_custom_controls", "dpui_layout_cover_button"}, new int[]{8, 9}, new int[]{R.layout.dpui_layout_video_custom_controls, R.layout.dpui_layout_cover_button});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.adBodyScrollView, 11);
        SPARSE_VIEW_IDS.put(R.id.adMediaLayout, 12);
        SPARSE_VIEW_IDS.put(R.id.coverImageButtonGroup, 13);
        SPARSE_VIEW_IDS.put(R.id.companionsLayout, 14);
    }

    public final ConstraintLayout contentContainer;
    public final TopGradientLayoutBinding topGradientLayout;
    public final ConstraintLayout controlsContainer;
    public final CoverButtonBinding customControls;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener coverClickListener;
    public final View.OnClickListener fragmentClickListener;
    public long mDirtyFlags = -1L;

    public ExpandedVideoAdFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, SPARSE_VIEW_IDS));
    }

    public ExpandedVideoAdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one observed local field, id 0, which watches the content holder binding
        // in slot 9.
        super(bindingComponent, root, 1
                , (NestedScrollView) bindings[11]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (CircleIndicator2) bindings[5]
                , (RecyclerView) bindings[14]
                , (DpuiLayoutCoverButtonBinding) bindings[9]
                , (ImageView) bindings[2]
                , (Group) bindings[13]
                , (TextView) bindings[7]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.pageIndicator.setTag(null);
        setContainedBinding(this.contentHolder);
        this.iconView.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.topGradientLayout = (TopGradientLayoutBinding) bindings[10];
        setContainedBinding(this.topGradientLayout);
        this.controlsContainer = (ConstraintLayout) bindings[1];
        this.controlsContainer.setTag(null);
        this.customControls = (CoverButtonBinding) bindings[8];
        setContainedBinding(this.customControls);
        this.actionView.setTag(null);
        setRootTag(root);

        // Each listener's number comes back as sourceId in onItemClick: 2 for the thumbnail, 3 for
        // the action view and 1 for the icon.
        this.playClickListener = new ClickCallbackListener(this, 2);
        this.coverClickListener = new ClickCallbackListener(this, 3);
        this.fragmentClickListener = new ClickCallbackListener(this, 1);
        // Everything is marked dirty here, so the first executeBindings attaches the listeners,
        // which are set only on a full invalidation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings counts as pending work for this one.
        if (customControls.hasPendingBindings()) {
            return true;
        }
        if (contentHolder.hasPendingBindings()) {
            return true;
        }
        if (topGradientLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x10 marks a full rebind, and the included bindings are invalidated as well so that they
        // rebind with it.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        customControls.invalidateAll();
        contentHolder.invalidateAll();
        topGradientLayout.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeContentHolder(DpuiLayoutCoverButtonBinding object, int arms) {
        // Only a change reported with arms 0 sets bit 0x1; any other value returns false as
        // unhandled.
        if (arms != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int arms) {
        switch (localFieldId) {
            case 0:
                return onChangeContentHolder((DpuiLayoutCoverButtonBinding) object, arms);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These numeric ids match the ones each setter passes to notifyPropertyChanged; an unknown
        // id returns false, which tells the caller the variable was not taken.
        if (105 == variableId) {
            setVideoAdHelper((VideoPlaybackController) variable);
        } else if (108 == variableId) {
            setFragment((ExpandedVideoAdFragment) variable);
        } else if (107 == variableId) {
            setVideoData((VideoDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoAdHelper(VideoPlaybackController videoHelper) {
        this.videoAdHelper = videoHelper;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setVideoData(VideoDataModel videoData) {
        this.videoData = videoData;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setFragment(ExpandedVideoAdFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so anything set while the views
            // update stays in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }

        String videoDataHeadline = null;
        String videoDataExpClickUrl = null;
        boolean videoDataExpClickUrl1 = false;
        int videoDataModeCarouselInt0Int8 = 0;
        boolean videoDataModeCarousel = false;
        boolean videoDataHeadlineIsEmpty = false;
        boolean videoDataExpCallToActionIsEmpty = false;
        String videoDataText = null;
        boolean videoDataTextIsEmpty = false;
        int videoDataHeadlineIsEmptyInt8Int0 = 0;
        int videoDataTextIsEmptyInt8Int0 = 0;
        String expCallToActionAction = null;
        VideoPlaybackController videoAdHelper = this.videoAdHelper;
        ExpandedVideoAdFragment fragment = this.fragment;
        VideoDataModel videoData = this.videoData;

        // 0x1c covers the fragment, video data or a full invalidation. The inner 0x18 block runs
        // only for video data or a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                VideoDataModel.Mode videoDataMode2 = null;
                if (videoData != null) {
                    // read videoData.headline
                    videoDataHeadline = videoData.getHeadline();
                    // read videoData.expCallToAction
                    expCallToActionAction = videoData.getExpCallToAction();
                    // read videoData.mode
                    videoDataMode2 = videoData.getMode2();
                }
                // A null videoData or mode leaves this false, so the page indicator is visible
                // only in Carousel mode.
                videoDataModeCarousel = (videoDataMode2 == VideoDataModel.Mode.Carousel);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (videoDataModeCarousel) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A null headline is not treated as empty, so the subtitle stays visible with null
                // text; the same holds for the text and the call to action below.
                if (videoDataHeadline != null) {
                    videoDataHeadlineIsEmpty = videoDataHeadline.isEmpty();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (videoDataHeadlineIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (expCallToActionAction != null) {
                    videoDataExpCallToActionIsEmpty = expCallToActionAction.isEmpty();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (videoDataExpCallToActionIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                videoDataModeCarouselInt0Int8 = videoDataModeCarousel ? View.VISIBLE : View.GONE;
                videoDataHeadlineIsEmptyInt8Int0 = videoDataHeadlineIsEmpty ? View.GONE : View.VISIBLE;
            }

            // The text is read for any 0x1c change, outside the 0x18 block, because a change to
            // the fragment alone still rewrites the title.
            if (videoData != null) {
                // read videoData.text
                videoDataText = videoData.getText();
            }

            if ((dirtyFlags & 0x18L) != 0) {
                if (videoDataText != null) {
                    videoDataTextIsEmpty = videoDataText.isEmpty();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (videoDataTextIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                videoDataTextIsEmptyInt8Int0 = videoDataTextIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // the click URL is only read when the call to action is not empty
        if ((dirtyFlags & 0x200L) != 0) {
            // Bit 0x200 is set only when the call to action is not empty, and a null call to
            // action counts as not empty.
            if (videoData != null) {
                videoDataExpClickUrl = videoData.getExpClickURL();
            }
            if (videoDataExpClickUrl != null) {
                videoDataExpClickUrl1 = videoDataExpClickUrl.isEmpty();
            }
        }
        int videoDataExpClickUrlVideoDataExpCallToActionIsEmptyInt8Int0 = 0;
        if ((dirtyFlags & 0x18L) != 0) {
            // The action view is hidden when either the call to action or the click URL is empty.
            // For example, the call to action "Learn more" with click URL "" gives GONE, while a
            // null or non-empty URL gives VISIBLE.
            if (videoDataExpCallToActionIsEmpty) {
                videoDataExpClickUrl1 = true;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (videoDataExpClickUrl1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            videoDataExpClickUrlVideoDataExpCallToActionIsEmptyInt8Int0 = videoDataExpClickUrl1 ? View.GONE : View.VISIBLE;
        }

        // Commit last part of dataBinding
        if ((dirtyFlags & 0x18L) != 0) {
            // These updates run only when the video data or everything changed; a change to the
            // helper or the fragment alone leaves these views as they were.
            this.titleView.setVisibility(videoDataTextIsEmptyInt8Int0);
            this.subtitleView.setVisibility(videoDataHeadlineIsEmptyInt8Int0);
            TextViewUtils.setTextIfChanged(this.subtitleView, videoDataHeadline);
            this.pageIndicator.setVisibility(videoDataModeCarouselInt0Int8);
            this.actionView.setVisibility(videoDataExpClickUrlVideoDataExpCallToActionIsEmptyInt8Int0);
            TextViewUtils.setTextIfChanged(this.actionView, expCallToActionAction);
        }

        // Text commit
        if ((dirtyFlags & 0x1cL) != 0) {
            // The fragment is passed along with the text, so a change to the fragment alone also
            // triggers this update.
            ViewBindings.setTextWithLineBreaks(this.titleView, videoDataText, fragment);
        }

        // Listener commit
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners and the play icon never vary, so they are attached only on a full
            // invalidation, such as the one the constructor requests.
            this.thumbnailView.setOnClickListener(this.playClickListener);
            this.contentHolder.setPlayIcon(R.drawable.dpui_ic_play);
            this.iconView.setOnClickListener(this.fragmentClickListener);
            this.actionView.setOnClickListener(this.coverClickListener);
        }
        // custom controls commit
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 covers a new helper or a full invalidation.
            this.customControls.setViewModel(videoAdHelper);
        }
        // The included bindings run their own pending work after this binding has pushed its
        // values into them.
        ViewDataBinding.executeBindingsOn(customControls);
        ViewDataBinding.executeBindingsOn(contentHolder);
        ViewDataBinding.executeBindingsOn(topGradientLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Each case reads the current fragment and does nothing while none is set. Sources 1 and 3
        // call onCallToActionClicked, and source 2 dismisses the ad.
        switch (sourceId) {
            case 2: {
                ExpandedVideoAdFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismissAd();
                }
                break;
            }
            case 3: {
                ExpandedVideoAdFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onCallToActionClicked();
                }
                break;
            }
            case 1: {
                ExpandedVideoAdFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onCallToActionClicked();
                }
                break;
            }
        }
    }
}
