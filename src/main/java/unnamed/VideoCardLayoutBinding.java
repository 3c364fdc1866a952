/*
 * Data-binding class for a video ad card: a MaterialCardView root wrapping a ConstraintLayout that
 * includes nine child layouts, plus a media FrameLayout and a Group found by id. Setting the view
 * model or the playback controller sets bits in dirtyFlags and requests a rebind. executeBindings
 * then pulls values from the VideoAdCard, pushes them into the included child bindings, and
 * finally runs each child's own pending bindings. hasPendingBindings and invalidateAll reach the
 * same nine children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.philips.uicomponent.utils.gam.VideoAdFormatting;
import com.philips.uicomponent.utils.gam.VideoPlaybackController;

import java.util.ArrayList;

public class VideoCardLayoutBinding extends ItemDetailBinding {

    /**
     * Thirteen binding slots: 0 is the card view, 1 the ConstraintLayout holding the includes, 2
     * to 10 the nine included layouts in the order of the names below, and 11 and 12 the two
     * id-mapped views.
     */
    public static final IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdsMap;

    static {
        bindingIncludes = new IncludedLayouts(13);
        bindingIncludes.setIncludes(1 /* index */, new String[]{"dpui_layout_card_top_background", "dpui_layout_card_cover_image_stub",
                "dpui_layout_cover_button", "dpui_layout_video_custom_controls", "dpui_layout_card_bump",
                "dpui_layout_card_base_text", "dpui_layout_card_stickers", "dpui_layout_card_chips",
                "dpui_layout_card_base_cta_buttons"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.dpui_layout_card_top_background, R.layout.dpui_layout_card_cover_image_stub,
                R.layout.dpui_layout_cover_button, R.layout.dpui_layout_video_custom_controls, R.layout.dpui_layout_card_bump,
                R.layout.dpui_layout_card_base_text, R.layout.dpui_layout_card_stickers, R.layout.dpui_layout_card_chips,
                R.layout.dpui_layout_card_base_cta_buttons});
        viewIdsMap = new SparseIntArray();
        // Maps the two resource ids to slots 11 and 12 so mapBindings stores those views there.
        viewIdsMap.put(R.id.dpuiVideoCardMediaLayout, 11);
        viewIdsMap.put(R.id.dpuiVideoLayoutsGroup, 12);
    }

    public final TopBackgroundBinding coverButtonLayout;
    public final MaterialCardView cardView;
    /**
     * Bits 0x1 to 0x80 are one per observed child binding, 0x100 means the playback controller was
     * set, 0x200 the view model was set, and 0x400 a full invalidation. It starts at -1 until the
     * constructor's invalidateAll assigns 0x400.
     */
    public long dirtyFlags = -1L;

    public VideoCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, bindingIncludes, viewIdsMap));
    }

    public VideoCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 8 gives local field ids 0 to 7 for onFieldChange; the slot passed for each
        // superclass parameter decides which included layout that parameter refers to.
        super(bindingComponent, root, 8, (InfoCardBinding) bindings[6],
                (CardBumpBinding) bindings[4], (StickersBinding) bindings[10],
                (ChipGroupBinding) bindings[9], (CardChartBinding) bindings[3],
                (CoverButtonBindingBase) bindings[5], (FrameLayout) bindings[11],
                (ConstraintLayout) bindings[1], (VideoAdBinding) bindings[8],
                (ChipFormBinding) bindings[7], (Group) bindings[12]);
        // Each included binding is registered as contained so it is tied to this parent;
        // coverButtonLayout is registered once it is assigned further down.
        setContainedBinding(header);
        setContainedBinding(content);
        setContainedBinding(actions);
        setContainedBinding(info);
        setContainedBinding(media);
        setContainedBinding(footer);
        // Binding tags on the mapped views are cleared once mapping is done.
        rootLayout.setTag(null);
        setContainedBinding(notes);
        setContainedBinding(tags);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        coverButtonLayout = (TopBackgroundBinding) bindings[2];
        setContainedBinding(coverButtonLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 each route to a handler that sets its own bit, from 0x1 to 0x80;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTopBackgroundData((VideoAdBinding) object, fieldId);
            case 1:
                return onChangeVideoControlsData((CoverButtonBindingBase) object, fieldId);
            case 2:
                return onChangeCardBumpData((CardBumpBinding) object, fieldId);
            case 3:
                return onChangeBaseTextData((ChipGroupBinding) object, fieldId);
            case 4:
                return onChangeCoverButtonData((InfoCardBinding) object, fieldId);
            case 5:
                return onChangeChipsData((ChipFormBinding) object, fieldId);
            case 6:
                return onChangeCtaButtonsData((CardChartBinding) object, fieldId);
            case 7:
                return onChangeStickersData((StickersBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.gamAd == variableId) {
            setGamAd((VideoPlaybackController) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VideoAdCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VideoAdCard viewModel) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setGamAd(VideoPlaybackController gamAd) {
        this.gamAd = gamAd;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.gamAd);
        super.requestRebind();
    }

    /**
     * Child handlers react only to BR._all. Their bits fall outside the 0x400, 0x500 and 0x600
     * masks that executeBindings tests, so they make hasPendingBindings report true without
     * pushing new values.
     */
    public final boolean onChangeCoverButtonData(InfoCardBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardBumpData(CardBumpBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStickersData(StickersBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBaseTextData(ChipGroupBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCtaButtonsData(CardChartBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVideoControlsData(CoverButtonBindingBase data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopBackgroundData(VideoAdBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChipsData(ChipFormBinding data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set by other threads during binding
            // survive to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both inputs are read once into locals, so the whole pass works from one consistent pair.
        VideoPlaybackController gamAd = this.gamAd;

        ArrayList videoAdCardChips = null;
        String videoAdCardSubtitle = null;
        ChipItem videoAdCardChipItem = null;
        CardTextModel videoAdCardCardTextModel = null;
        ArrayList videoAdCardItems = null;
        int contentViewAlpha = 0;
        VideoAdFormatting videoFormatting = null;
        ImageRes detailViewImage = null;
        VideoAdCard viewModel = this.viewModel;
        int viewModelMaxCount = 0;
        int viewModelMinCount = 0;

        int bodyViewIconResId = 0;
        String videoAdCardCaption = null;
        int timeViewVisibility = 0;
        boolean viewModelIsNull = false;
        // Mask 0x600 (1536) covers a view-model change and a full invalidation. With a null view
        // model every value keeps its default: null references and zero counts.
        if ((dirtyFlags & 1536L) != 0L) {
            if (viewModel != null) {
                // safeUnbox turns a null Integer into 0.
                viewModelMaxCount = safeUnbox(viewModel.getMaxCount());
                videoAdCardChips = viewModel.getChips();
                videoAdCardSubtitle = viewModel.getSubtitle();
                videoAdCardChipItem = viewModel.getChipItem();
                videoAdCardCardTextModel = viewModel.getCardTextModel();
                videoAdCardItems = viewModel.getListItems();
                viewModelMinCount = safeUnbox(viewModel.getMinCount());
                videoFormatting = viewModel.getVideoAdFormatting();
                detailViewImage = viewModel.getPreviewImage();
                // The caption is the card text model's description, or null when there is no text
                // model.
                videoAdCardCaption = viewModel.getCardTextModel() != null ? viewModel.getCardTextModel().getDescription() : null;
            }
            viewModelIsNull = viewModel == null;
            if ((dirtyFlags & 1536) != 0) {
                if (viewModelIsNull) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            boolean shouldShowCompanionsOnTodayCard = false;
            if (videoFormatting != null) {
                shouldShowCompanionsOnTodayCard = videoFormatting.shouldShowCompanionsOnTodayCard();
            }
            if ((dirtyFlags & 1536) != 0) {
                if (shouldShowCompanionsOnTodayCard) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // GONE when there is no view model, otherwise VISIBLE; it is applied to rootLayout
            // below, hiding the card body.
            contentViewAlpha = viewModelIsNull ? View.GONE : View.VISIBLE;
            // Visible only when the formatting asks to show companions on the today card; a null
            // formatting, including the null-view-model case, leaves it GONE.
            timeViewVisibility = shouldShowCompanionsOnTodayCard ? View.VISIBLE : View.GONE;
        }
        // Mask 0x400 only: the play icon is set on full invalidation, not on later view-model
        // changes.
        if ((dirtyFlags & 1024) != 0) {
            bodyViewIconResId = R.drawable.dpui_ic_play;
        }
        // Pushes the view-model values into the included bindings; the same preview image goes to
        // both media and coverButtonLayout.
        if ((dirtyFlags & 1536) != 0) {
            header.setViewModel(viewModel);
            actions.setViewModel(viewModel);
            info.setMinCount(viewModelMinCount);
            info.setMaxCount(viewModelMaxCount);
            info.setSubtitle(videoAdCardSubtitle);
            info.setChipItem(videoAdCardChipItem);
            info.setChips(videoAdCardChips);
            media.setTitle(videoAdCardCaption);
            media.setIcon(detailViewImage);
            rootLayout.setVisibility(contentViewAlpha);
            notes.getRoot().setVisibility(timeViewVisibility);
            notes.setItems(videoAdCardItems);
            notes.setVideoAdFormatting(videoFormatting);
            tags.setCardTextModel(videoAdCardCardTextModel);
            coverButtonLayout.setImage(detailViewImage);
        }
        if ((dirtyFlags & 1024) != 0) {
            content.setPlayIcon(bodyViewIconResId);
        }
        // Mask 0x500 (1280) covers a controller change and a full invalidation. After only
        // setGamAd the flags are 0x100; 0x100 & 0x600 and 0x100 & 0x400 are zero, so only the
        // footer receives the controller, while every child still runs its own bindings below.
        if ((dirtyFlags & 1280) != 0) {
            footer.setViewModel(gamAd);
        }
        // Runs each child's pending bindings after the values above were set, so the children bind
        // the new values in this same pass.
        executeBindingsOn(coverButtonLayout);
        executeBindingsOn(media);
        executeBindingsOn(content);
        executeBindingsOn(footer);
        executeBindingsOn(header);
        executeBindingsOn(tags);
        executeBindingsOn(notes);
        executeBindingsOn(info);
        executeBindingsOn(actions);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has bits set or any of the nine children does,
        // checked in the same order executeBindings runs them.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (coverButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (media.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (tags.hasPendingBindings()) {
            return true;
        }
        if (notes.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x400 rather than ORing; the masks for every update in
            // executeBindings include 0x400, and the children are invalidated too before one
            // rebind is requested.
            dirtyFlags = 0x400L;
        }
        coverButtonLayout.invalidateAll();
        media.invalidateAll();
        content.invalidateAll();
        footer.invalidateAll();
        header.invalidateAll();
        tags.invalidateAll();
        notes.invalidateAll();
        info.invalidateAll();
        actions.invalidateAll();
        requestRebind();
    }
}
