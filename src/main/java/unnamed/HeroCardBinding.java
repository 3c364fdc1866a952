/*
 * Data binding for a hero card: maps twenty views and five included layouts from the inflated
 * root, then turns a HeroCardModel into visibility, text, padding, background and images. Pending
 * work lives in the mDirtyFlags bitmask: setViewModel sets 64, invalidateAll sets 128, and the two
 * registered observables set bits 1 and 2 through onFieldChange. executeBindings takes a snapshot
 * of the mask, clears it, derives only the values the set bits need, writes the views and then
 * runs the included bindings so the data pushed into them applies in the same pass. invalidateAll
 * and hasPendingBindings also reach every included binding.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.philips.uicomponent.customviews.DPUIBlurView;

import java.util.ArrayList;
import java.util.HashMap;

public class HeroCardBinding extends PlayerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View footerView;
    public final CardBaseCtaButtonsBinding headerBinding;
    public long mDirtyFlags = -1L;

    public HeroCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 20 slots match the array indexes used below. sIncludes and sViewsWithIds, built in
        // the static block, tell mapBindings which slots hold included layouts (12 to 16) and
        // which views are found by id (17 to 19).
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public HeroCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument, 6, is the number of observable local fields, matching cases 0 to 5
        // in onFieldChange.
        super(dataBindingComponent, view, 6, (ChipGroupBinding) objects[15], (LinearLayout) objects[11], (DPUIBlurView) objects[17], (ConstraintLayout) objects[9], (TextView) objects[10], (ImageView) objects[19], (ConstraintLayout) objects[18], (ImageView) objects[3], (ConstraintLayout) objects[0], (MaterialCardView) objects[1], (AlbumHeaderBinding) objects[12], (AlbumHeaderBinding) objects[14], (AlbumHeaderBinding) objects[13], (ConstraintLayout) objects[7], (ImageView) objects[5], (RelativeLayout) objects[8], (PlayerView) objects[4]);

        // Each included binding is attached to this one as its container, and the tags on plain
        // views are cleared once mapping has read them.
        this.setContainedBinding(toolbarBinding);
        container.setTag(null);
        contentLayout.setTag(null);
        titleView.setTag(null);
        closeIcon.setTag(null);
        controlsLayout.setTag(null);
        cardView.setTag(null);
        setContainedBinding(firstButton);
        setContainedBinding(secondButton);
        setContainedBinding(thirdButton);
        overlayLayout.setTag(null);
        headerBinding = (CardBaseCtaButtonsBinding) objects[16];
        this.setContainedBinding(headerBinding);
        rootLayout = (ConstraintLayout) objects[2];
        rootLayout.setTag(null);
        footerView = (View) objects[6];
        footerView.setTag(null);
        overlayIcon.setTag(null);
        progressLayout.setTag(null);
        playerView.setTag(null);

        // invalidateAll must come last because it calls invalidateAll on headerBinding, which is
        // only assigned above, and then requests the first rebind.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported when this mask is nonzero or when any included binding has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return headerBinding.hasPendingBindings();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 (0x80) and drops all other bits. Every 0xc0-family test in
            // executeBindings then passes, so all views are rewritten.
            mDirtyFlags = 128;
        }
        firstButton.invalidateAll();
        thirdButton.invalidateAll();
        secondButton.invalidateAll();
        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((HeroCardModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(HeroCardModel HeroCardModel) {
        this.mViewModel = HeroCardModel;
        synchronized (this) {
            // Bit 64 (0x40) marks a new model. It is one of the two bits in the 0xc0 mask that
            // trigger a full read of the model.
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. In executeBindings, slot 0 is the
        // start header's title content and slot 1 is the cover image.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((TextContent) object, fieldId);
            case 1 :
                return onChangeSubtitleState((CardImageModel) object, fieldId);
            case 2 :
                return onChangeChipsState((AlbumHeaderBinding) object, fieldId);
            case 3 :
                return onChangeHeaderState((ChipGroupBinding) object, fieldId);
            case 4 :
                return onChangeCtaState((AlbumHeaderBinding) object, fieldId);
            case 5 :
                return onChangeFooterState((AlbumHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeChipsState(AlbumHeaderBinding AlbumHeaderBinding, int fieldId) {
        // Only a change to the whole object (BR.all) is handled. A single-property change sets no
        // bit and returns false, while true asks the framework for a rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCtaState(AlbumHeaderBinding AlbumHeaderBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFooterState(AlbumHeaderBinding AlbumHeaderBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(ChipGroupBinding ChipGroupBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleState(TextContent TextContent, int fieldId) {
        // With only bit 1 set, executeBindings rereads the title text and updates only the
        // progress layout's visibility; the 0xc0 view writes are skipped.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleState(CardImageModel CardImageModel, int fieldId) {
        // With only bit 2 set, executeBindings refreshes only the close icon from the cover image.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so bits set while views update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. Every derived value starts at null, false or 0 and
        // keeps that value for a null model; note that a visibility of 0 is View.VISIBLE.
        HeroCardModel viewModel = this.mViewModel;
        Drawable overlayLayoutBackground = null;
        boolean viewModelShowMessage = false;
        int viewModelMaxCount = 0;
        int viewModelOverlayIcon = 0;
        int viewModelMinCount = 0;
        int overlayIconVisibility = 0;
        CardImageModel viewModelCloseImage = null;
        String viewModelTitleText = null;
        boolean viewModelTitleTextEmpty = false;
        String viewModelChipsTitle = null;
        ArrayList viewModelChips = null;
        String viewModelContentDescription = null;
        int containerVisibility = 0;
        ChipItem viewModelChipItem = null;
        int footerVisibility = 0;
        HeroCardHeader viewModelThirdHeader = null;
        HeroCardHeader viewModelFirstHeader = null;
        int contentLayoutVisibility = 0;
        HeroCardHeader viewModelSecondHeader = null;
        // 0xc3 is 64 | 128 | 1 | 2, so this block runs on a new model, a full invalidate, or a
        // change in either registered observable.
        if ((dirtyFlags & 0xc3L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                HashMap viewModelContentMap = null;
                boolean viewModelFooterVisible = false;
                if (viewModel != null) {
                    viewModelShowMessage = viewModel.isShowTitle();
                    viewModelChipsTitle = viewModel.getSubtitle();
                    viewModelSecondHeader = viewModel.getStartTextModel();
                    viewModelChips = viewModel.getChips();
                    viewModelContentDescription = viewModel.getCardTextModel() != null && viewModel.getCardTextModel().getTitleSubtitleModel() != null ? viewModel.getCardTextModel().getTitleSubtitleModel().getTitle() : null;
                    // safeUnbox turns a null count into 0.
                    viewModelMaxCount = ViewDataBinding.safeUnbox(viewModel.getMaxCount());
                    viewModelOverlayIcon = viewModel.getIconResId();
                    viewModelMinCount = ViewDataBinding.safeUnbox(viewModel.getMinCount());
                    // Only whether this map is empty is used below.
                    viewModelContentMap = viewModel.buttonsMap;
                    viewModelChipItem = viewModel.getChipItem();
                    viewModelFooterVisible = viewModel.isShowBackground();
                    viewModelThirdHeader = viewModel.getCardTextModel2();
                    viewModelFirstHeader = viewModel.getMainTextModel();
                }

                // Bits above 128 mark which branch was taken, and they are kept only in this local
                // copy of the mask. Only 0x200 (title shown) and 0x200000 (title text empty) are
                // tested later.
                if ((dirtyFlags & 0xc0L) != 0)
                {
                    if (viewModelShowMessage)
                        dirtyFlags |= 512;
                    else
                        dirtyFlags |= 256;
                }

                if ((dirtyFlags & 0xc0L) != 0)
                {
                    if (viewModelFooterVisible)
                        dirtyFlags |= 524288;
                    else
                        dirtyFlags |= 262144;
                }

                // -1 means there is no overlay icon to show
                boolean viewModelOverlayIconMissing = viewModelOverlayIcon == -1;

                // The footer is shown when the model's background flag is on.
                if (viewModelFooterVisible)
                    footerVisibility = View.VISIBLE;
                else
                    footerVisibility = View.GONE;

                if ((dirtyFlags & 0xc0L) != 0)
                {
                    if (viewModelOverlayIconMissing)
                        dirtyFlags |= 8388608L;
                    else
                        dirtyFlags |= 4194304L;
                }

                boolean viewModelContentMapEmpty = false;
                // A null map counts as not empty, so only a map with no entries hides the
                // container. Example: null gives VISIBLE, and an empty map gives GONE.
                if (viewModelContentMap != null) {
                    viewModelContentMapEmpty = viewModelContentMap.isEmpty();
                }

                if ((dirtyFlags & 0xc0L) != 0)
                {
                    if (viewModelContentMapEmpty)
                        dirtyFlags |= 32768;
                    else
                        dirtyFlags |= 16384;
                }

                // With a null model the icon id stays 0, not -1, so the overlay icon remains
                // visible.
                if (viewModelOverlayIconMissing)
                    overlayIconVisibility = View.GONE;
                else
                    overlayIconVisibility = View.VISIBLE;

                if (viewModelContentMapEmpty)
                    containerVisibility = View.GONE;
                else
                    containerVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelCloseImage = viewModel.getCoverImageRes();
                }
                // Registers the cover image as local field 1, so its whole-object changes set bit
                // 2. A null argument drops any earlier registration.
                updateRegistration(1, viewModelCloseImage);
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // The title is null when the start model's card text or its title/subtitle
                    // model is null.
                    viewModelTitleText = viewModel.getStartTextModel().getCardTextModel() != null && viewModel.getStartTextModel().getCardTextModel().getTitleSubtitleModel() != null ? viewModel.getStartTextModel().getCardTextModel().getTitleSubtitleModel().getTitle() : null;
                }

                // Only a non-null empty string counts as empty. Example: "" gives a GONE content
                // layout, while null keeps it VISIBLE.
                if (viewModelTitleText != null) {
                    viewModelTitleTextEmpty = viewModelTitleText.isEmpty();
                }

                if ((dirtyFlags & 0xc0L) != 0)
                {
                    if (viewModelTitleTextEmpty)
                        dirtyFlags |= 2048;
                    else
                        dirtyFlags |= 1024;
                }

                if ((dirtyFlags & 0xc1L) != 0)
                {
                    // 0x200000 is set only for an empty title and gates the header lookup below.
                    if (viewModelTitleTextEmpty)
                        dirtyFlags |= 2097152;
                    else
                        dirtyFlags |= 1048576;
                }

                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModelTitleTextEmpty)
                        contentLayoutVisibility = View.GONE;
                    else
                        contentLayoutVisibility = View.VISIBLE;
                }
            }
        }

        boolean viewModelShowMessageBackground = false;
        // The background flag is fetched only when the title is shown (branch bit 0x200);
        // otherwise it stays false.
        if ((dirtyFlags & 0x200L) != 0 && viewModel != null) {
            viewModelShowMessageBackground = viewModel.isShowBackground();
        }

        boolean secondHeaderContentHidden = false;
        // For an empty title, the start text model is read again and its title content is
        // registered as local field 0, so changes to that content set bit 1. The content counts as
        // hidden when it exists but the header reports not visible; null content leaves it false.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelSecondHeader = viewModel.getStartTextModel();
            }

            CardTextModel secondHeaderText = null;
            if (viewModelSecondHeader != null) {
                secondHeaderText = viewModelSecondHeader.getCardTextModel();
            }

            TextContent secondHeaderTextContent = null;
            if (secondHeaderText != null) {
                secondHeaderTextContent = secondHeaderText.getTitleSubtitleModel();
            }
            updateRegistration(0, secondHeaderTextContent);

            if (secondHeaderTextContent != null) {
                secondHeaderContentHidden = !viewModelSecondHeader.isHeaderVisible();
            }
        }

        float overlayLayoutPaddingStart = 0.0F;
        float overlayLayoutPadding = 0.0F;
        if ((dirtyFlags & 0xc0L) != 0) {
            // The background applies only when the title is shown. For example, showTitle false
            // with showBackground true still gives the plain look.
            if (!viewModelShowMessage) {
                viewModelShowMessageBackground = false;
            }

            if ((dirtyFlags & 0xc0L) != 0)
            {
                if (viewModelShowMessageBackground)
                    dirtyFlags |= 167780352L;
                else
                    dirtyFlags |= 83890176L;
            }

            // With the background on, all four sides use dpui_card_content_padding. With it off,
            // start uses dpui_0dp and top, bottom and end use dpui_7dp.
            if (viewModelShowMessageBackground)
                overlayLayoutPaddingStart = overlayLayout.getResources().getDimension(DimenIds.dpui_card_content_padding);
            else
                overlayLayoutPaddingStart = overlayLayout.getResources().getDimension(DimenIds.dpui_0dp);

            if (viewModelShowMessageBackground)
                overlayLayoutBackground = androidx.core.content.ContextCompat.getDrawable(overlayLayout.getContext(), com.hp.babyapp.R.drawable.dpui_hero_card_blur_outline);
            else
                overlayLayoutBackground = androidx.core.content.ContextCompat.getDrawable(overlayLayout.getContext(), com.hp.babyapp.R.drawable.dpui_transparent_dot);

            if (viewModelShowMessageBackground)
                overlayLayoutPadding = overlayLayout.getResources().getDimension(DimenIds.dpui_card_content_padding);
            else
                overlayLayoutPadding = overlayLayout.getResources().getDimension(DimenIds.dpui_7dp);
        }

        int progressLayoutVisibility = 0;
        if ((dirtyFlags & 0xc1L) != 0) {
            // The progress layout is hidden only when the title is empty and the header content is
            // hidden. Example: title "" with isHeaderVisible false gives GONE, while title "Hi"
            // gives VISIBLE whatever the header says.
            if (!viewModelTitleTextEmpty) {
                secondHeaderContentHidden = false;
            }

            if ((dirtyFlags & 0xc1L) != 0)
            {
                if (secondHeaderContentHidden)
                    dirtyFlags |= 131072;
                else
                    dirtyFlags |= 65536;
            }

            if (secondHeaderContentHidden)
                progressLayoutVisibility = View.GONE;
            else
                progressLayoutVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            // Values are handed to the included bindings here and take effect when those bindings
            // execute at the end of this method.
            this.toolbarBinding.setMinCount(viewModelMinCount);
            this.toolbarBinding.setMaxCount(viewModelMaxCount);
            this.toolbarBinding.setSubtitle(viewModelChipsTitle);
            this.toolbarBinding.setChipItem(viewModelChipItem);
            this.toolbarBinding.setChips(viewModelChips);
            container.setVisibility(containerVisibility);
            contentLayout.setVisibility(contentLayoutVisibility);
            // The title written here comes from the 0xc1 block, which also runs on every 0xc0
            // pass.
            TextViewUtils.setTextIfChanged(titleView, viewModelTitleText);
            cardView.setContentDescription(viewModelContentDescription);
            this.firstButton.setData(viewModelFirstHeader);
            this.secondButton.setData(viewModelSecondHeader);
            this.thirdButton.setData(viewModelThirdHeader);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(overlayLayout, overlayLayoutBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(overlayLayout, overlayLayoutPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(overlayLayout, overlayLayoutPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(overlayLayout, overlayLayoutPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(overlayLayout, overlayLayoutPaddingStart);
            // The header binding receives the whole model, which may be null.
            this.headerBinding.setViewModel(viewModel);
            footerView.setVisibility(footerVisibility);
            // With -1 the image is left unchanged and is only hidden by the visibility set on the
            // next line.
            if (viewModelOverlayIcon != -1) overlayIcon.setImageResource(viewModelOverlayIcon);
            this.overlayIcon.setVisibility(overlayIconVisibility);
            // The player view is shown only when the model exists, its title is shown and its
            // cover image has a URL.
            if (viewModel != null && viewModel.isShowTitle() && viewModel.getCoverImageRes().getImageUrl() != null) playerView.setVisibility(View.VISIBLE); else playerView.setVisibility(View.GONE);

        }
        
        if ((dirtyFlags & 0xc2L) != 0) {
            // A missing URL becomes an empty string in ImageRes. With no cover image, the close
            // icon is left untouched.
            if (viewModelCloseImage != null) ImageResViews.show(closeIcon, new ImageRes(viewModelCloseImage.getIconDrawableResId(), viewModelCloseImage.getImageUrl() != null ? viewModelCloseImage.getImageUrl() : "", viewModelCloseImage.getIconDrawableAsByteArray()));
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressLayout.setVisibility(progressLayoutVisibility);
        }
        // Included bindings execute last, so the values pushed into them above apply in this same
        // pass.
        ViewDataBinding.executeBindingsOn(firstButton);
        ViewDataBinding.executeBindingsOn(thirdButton);
        ViewDataBinding.executeBindingsOn(secondButton);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    static {
        // Views 2, 7, 8 and 11 contain includes. Each call lists the included layout names, their
        // slots in the mapped array and their layout ids; for example, view 7 holds the header at
        // slot 13 and the chips at slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        String[] strArr;
        int[] iArr;
        strArr = new String[]{"dpui_layout_card_header"};
        iArr = new int[1];
        iArr[0] = LayoutIds.dpui_layout_card_header;
        sIncludes.setIncludes(2, strArr, new int[]{12}, iArr);
        strArr = new String[]{"dpui_layout_card_header","dpui_layout_card_chips"};
        sIncludes.setIncludes(7, strArr, new int[]{13, 15}, new int[]{LayoutIds.dpui_layout_card_header, LayoutIds.dpui_layout_card_chips});
        strArr = new String[]{"dpui_layout_card_header"};
        sIncludes.setIncludes(8, strArr, new int[]{14}, new int[]{LayoutIds.dpui_layout_card_header});
        strArr = new String[]{"dpui_layout_card_base_cta_buttons"};
        sIncludes.setIncludes(11, strArr, new int[]{16}, new int[]{LayoutIds.dpui_layout_card_base_cta_buttons});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by resource id and land in slots 17 to 19.
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiHeroCardHintButtonBlurBkg,17);
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiHeroCardInsideButtonConstraintLayout,18);
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiHeroCardHintIcon,19);
    }
}
