/*
 * Binds a title and subtitle header to a header model. The text and whether it is empty decide
 * each view's visibility. The header's style ids and spacing resources set the appearance,
 * gravity, caps and padding, while the TextContent's max lines and the header's visibility flag
 * shape the layout. The same TextContent is observed twice: in slot 0 for title and subtitle
 * changes and in slot 1 for whole-object changes, each mapped to its own dirty bit.
 * executeBindings takes and clears mDirtyFlags under the lock, computes only the values whose
 * masks match and then writes them. A second pass picks the subtitle's top padding from whether
 * the title is empty.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends AlbumHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 slot 0 whole change, 2 slot 1 whole change, 4 data set, 8 title changed, 16 subtitle
     * changed, 32 full invalidation; executeBindings adds 64 through 8192 as branch markers, and
     * only 256 and 512 of those are read.
     */
    public long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent component, View inflate) {
        this(component, inflate, ViewDataBinding.mapBindings(component, inflate, 3, sIncludes, sViewsWithIds));
    }

    public TitleSubtitleBinding(DataBindingComponent component, View inflate, Object[] bindings) {
        // 2 is the number of observable slots, both filled by updateRegistration in
        // executeBindings; with sViewsWithIds null, all three views in the array are tagged views.
        super(component, inflate, 2, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(inflate);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 goes to onChangeTitle and slot 1 to onChangeSubtitle; any other slot reports no
        // change.
        return localFieldId != 0 ? localFieldId != 1 ? false : onChangeSubtitle((TextContent) obj, fieldId) : onChangeTitle((TextContent) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (BR.data == variableId) {
            setData((HeroCardHeader) obj);
            return true;
        }
        return false;
    }

    @Override // unnamed.AlbumHeaderBinding
    public void setData(HeroCardHeader heroCardHeader) {
        this.data = heroCardHeader;
        synchronized (this) {
            // Bit 4 is in every mask, so new data recomputes every value and re-registers both
            // slots.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public final boolean onChangeSubtitle(TextContent textContent, int fieldId) {
        // Only a whole-object change counts on slot 1; title and subtitle property changes arrive
        // through slot 0 instead.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * A whole-object change gives bit 1, a title change 8 and a subtitle change 16; other property
     * ids return false and queue no rebind.
     */
    public final boolean onChangeTitle(TextContent textContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.primaryText) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.secondaryText) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeroCardHeader heroCardHeader = this.data;
        int gravity;
        boolean titleEmpty;
        int titleMaxLines;
        int subtitleMaxLines;
        int titleTopSpacingRes;
        int subtitleBottomSpacingRes;
        int titleLineSpacingRes;
        int titleSideSpacingRes;
        int subtitleSideSpacingRes;
        int subtitleVisibility;
        CharSequence subtitleText;
        boolean allCaps;
        int subtitleTextStyle;
        int titleTextStyle;
        CharSequence titleText;
        int titleVisibility;
        int containerVisibility;
        // Masks: 36 (data or invalidation) gates styles and spacing, 45 adds bits 1 and 8 for the
        // title text, 53 adds 1 and 16 for the subtitle text, 61 joins those two, and 38 adds slot
        // 1's bit 2 for max lines and container visibility.
        if ((j & 63) != 0) {
            // With no header, every style id and spacing resource stays 0.
            if ((j & 36) != 0 && heroCardHeader != null) {
                gravity = heroCardHeader.getGravity();
                titleTopSpacingRes = heroCardHeader.getTitleTopSpacingRes();
                allCaps = heroCardHeader.isAllCaps();
                subtitleBottomSpacingRes = heroCardHeader.getSubtitleBottomSpacingRes();
                titleLineSpacingRes = heroCardHeader.getTitleLineSpacingRes();
                subtitleTextStyle = heroCardHeader.getSubTitleStyleId();
                titleTextStyle = heroCardHeader.getTitleStyleId();
                titleSideSpacingRes = heroCardHeader.getTitleSideSpacingRes();
                subtitleSideSpacingRes = heroCardHeader.getSubtitleSideSpacingRes();
            } else {
                gravity = 0;
                titleTopSpacingRes = 0;
                allCaps = false;
                subtitleBottomSpacingRes = 0;
                titleLineSpacingRes = 0;
                subtitleTextStyle = 0;
                titleTextStyle = 0;
                titleSideSpacingRes = 0;
                subtitleSideSpacingRes = 0;
            }
            if ((j & 61) != 0) {
                CardTextModel textModel = heroCardHeader != null ? heroCardHeader.getCardTextModel() : null;
                TextContent content = textModel != null ? textModel.getTitleSubtitleModel() : null;
                // Points slot 0 at the current TextContent, or clears it when the header, its text
                // model or the content is null.
                updateRegistration(0, content);
                if ((j & 45) != 0) {
                    titleText = content != null ? content.getTitle() : null;
                    String titleString = titleText != null ? titleText.toString() : null;
                    // A null title counts as not empty and keeps the view VISIBLE; only an empty
                    // string hides it.
                    titleEmpty = titleString != null ? titleString.isEmpty() : false;
                    if ((j & 45) != 0) {
                        // 2560 is 2048|512 and 1280 is 1024|256; the 512 or 256 bit decides below
                        // which top spacing the subtitle gets.
                        j |= titleEmpty ? 2560 : 1280;
                    }
                    titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
                } else {
                    titleVisibility = 0;
                    titleEmpty = false;
                    titleText = null;
                }
                if ((j & 53) != 0) {
                    subtitleText = content != null ? content.getSubtitle() : null;
                    String subtitleString = subtitleText != null ? subtitleText.toString() : null;
                    boolean subtitleEmpty = subtitleString != null ? subtitleString.isEmpty() : false;
                    if ((j & 53) != 0) {
                        j |= subtitleEmpty ? 128 : 64;
                    }
                    subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
                } else {
                    subtitleVisibility = 0;
                    subtitleText = null;
                }
            } else {
                titleVisibility = 0;
                titleEmpty = false;
                subtitleVisibility = 0;
                subtitleText = null;
                titleText = null;
            }
            if ((j & 38) != 0) {
                CardTextModel layoutModel = heroCardHeader != null ? heroCardHeader.getCardTextModel() : null;
                TextContent layoutContent = layoutModel != null ? layoutModel.getTitleSubtitleModel() : null;
                // Slot 1 watches the same TextContent object as slot 0, so a whole-object change
                // reaches this branch through bit 2.
                updateRegistration(1, layoutContent);
                boolean hidden;
                if (layoutContent != null) {
                    // A positive maxLines applies to both views; zero or negative becomes
                    // Integer.MAX_VALUE, so maxLines 0 leaves the lines unlimited.
                    titleMaxLines = layoutContent.getMaxLines() > 0 ? layoutContent.getMaxLines() : Integer.MAX_VALUE;
                    subtitleMaxLines = layoutContent.getMaxLines() > 0 ? layoutContent.getMaxLines() : Integer.MAX_VALUE;
                    // The container is hidden only when content exists and the header reports
                    // itself not visible.
                    hidden = heroCardHeader != null && !heroCardHeader.isHeaderVisible();
                } else {
                    titleMaxLines = 0;
                    subtitleMaxLines = 0;
                    hidden = false;
                }
                if ((j & 38) != 0) {
                    j |= hidden ? 8192 : 4096;
                }
                containerVisibility = hidden ? View.GONE : View.VISIBLE;
            } else {
                titleMaxLines = 0;
                subtitleMaxLines = 0;
                containerVisibility = 0;
            }
        } else {
            gravity = 0;
            titleTopSpacingRes = 0;
            subtitleSideSpacingRes = 0;
            titleMaxLines = 0;
            subtitleMaxLines = 0;
            subtitleBottomSpacingRes = 0;
            titleLineSpacingRes = 0;
            subtitleTextStyle = 0;
            containerVisibility = 0;
            titleSideSpacingRes = 0;
            subtitleText = null;
            titleVisibility = 0;
            titleText = null;
            allCaps = false;
            titleTextStyle = 0;
            titleEmpty = false;
            subtitleVisibility = 0;
        }
        Resources resources;
        int subtitleBottomSpacing;
        int subtitleSideSpacing;
        int titleSideSpacing;
        int titleLineSpacing;
        int titleTopSpacing;
        // A header without its spacing dimensions (ids 0) gets no spacing.
        if ((j & 36) != 0 && (resources = getRoot().getContext().getResources()) != null) {
            titleTopSpacing = titleTopSpacingRes != 0 ? resources.getDimensionPixelSize(titleTopSpacingRes) : 0;
            subtitleBottomSpacing = subtitleBottomSpacingRes != 0 ? resources.getDimensionPixelSize(subtitleBottomSpacingRes) : 0;
            subtitleSideSpacing = subtitleSideSpacingRes != 0 ? resources.getDimensionPixelSize(subtitleSideSpacingRes) : 0;
            titleSideSpacing = titleSideSpacingRes != 0 ? resources.getDimensionPixelSize(titleSideSpacingRes) : 0;
            titleLineSpacing = titleLineSpacingRes != 0 ? resources.getDimensionPixelSize(titleLineSpacingRes) : 0;
        } else {
            titleLineSpacing = 0;
            titleTopSpacing = 0;
            subtitleSideSpacing = 0;
            subtitleBottomSpacing = 0;
            titleSideSpacing = 0;
        }
        int subtitleTopSpacingRes;
        // Bit 256 means the title is not empty, so the subtitle uses its own top spacing resource.
        if ((j & 256) != 0 && heroCardHeader != null) {
            subtitleTopSpacingRes = heroCardHeader.getSubtitleTopSpacingRes();
        } else {
            subtitleTopSpacingRes = 0;
        }
        // Bit 512 means the title is empty; the title's top spacing is read again here because a
        // text-only rebind skips the mask 36 block, which would otherwise leave titleTopSpacing at
        // 0.
        if ((j & 512) != 0 && heroCardHeader != null) {
            titleTopSpacingRes = heroCardHeader.getTitleTopSpacingRes();
        }
        int subtitleTopSpacing;
        if ((j & 768) != 0) {
            Resources resources2 = getRoot().getContext().getResources();
            if ((j & 512) != 0 && resources2 != null) {
                titleTopSpacing = titleTopSpacingRes != 0 ? resources2.getDimensionPixelSize(titleTopSpacingRes) : 0;
            }
            if ((j & 256) != 0 && resources2 != null) {
                subtitleTopSpacing = subtitleTopSpacingRes != 0 ? resources2.getDimensionPixelSize(subtitleTopSpacingRes) : 0;
            } else {
                subtitleTopSpacing = 0;
            }
        } else {
            subtitleTopSpacing = 0;
        }
        // with an empty title the subtitle takes the title's top spacing
        if ((j & 45) != 0) {
            // For example, an empty title with a 16px title top spacing gives the subtitle a 16px
            // top padding, while the title "Hi" uses the subtitle's own resource, or 0 when that
            // id is 0.
            if (titleEmpty) {
                subtitleTopSpacing = titleTopSpacing;
            }
        } else {
            // Outside mask 45 this value is never used, since the subtitle's top padding is
            // written only under that mask.
            subtitleTopSpacing = 0;
        }
        if ((j & 38) != 0) {
            this.container.setVisibility(containerVisibility);
            // Max lines are written together with container visibility under mask 38, the only
            // block that computes them.
            this.subtitleView.setMaxLines(subtitleMaxLines);
            this.titleView.setMaxLines(titleMaxLines);
        }
        if ((j & 36) != 0) {
            // Style id 0 skips the call and leaves whatever appearance the view already has.
            if (subtitleTextStyle != 0) androidx.core.widget.TextViewCompat.setTextAppearance(this.subtitleView, subtitleTextStyle);
            this.subtitleView.setGravity(gravity);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.subtitleView, subtitleBottomSpacing);
            // Side spacing goes on both the start and end edges, while the current top and bottom
            // padding are kept.
            this.subtitleView.setPaddingRelative(subtitleSideSpacing, this.subtitleView.getPaddingTop(), subtitleSideSpacing, this.subtitleView.getPaddingBottom());
            if (titleTextStyle != 0) androidx.core.widget.TextViewCompat.setTextAppearance(this.titleView, titleTextStyle);
            TextViewUtils.setLineSpacingExtra(this.titleView, titleLineSpacing);
            this.titleView.setGravity(gravity);
            this.titleView.setPaddingRelative(titleSideSpacing, this.titleView.getPaddingTop(), titleSideSpacing, this.titleView.getPaddingBottom());
            // Top padding is set after the side padding, which copied the old top value, so this
            // value is the one that stays.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleView, titleTopSpacing);
            // Applied after the text appearance, so the header's caps flag overrides any caps the
            // style sets; the SDK check skips it below level 14.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.titleView.setAllCaps(allCaps);
            }
        }
        if ((j & 45) != 0) {
            // The subtitle's top padding is written together with the title text because it
            // depends on whether the title is empty.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopSpacing);
            TextViewUtils.setTextIfChanged(this.titleView, titleText);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((j & 53) != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleView, subtitleText);
            // An empty subtitle is GONE and a null one stays VISIBLE, the same as the title.
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone matches every mask, so a full invalidation recomputes everything and
            // re-registers both observable slots.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
