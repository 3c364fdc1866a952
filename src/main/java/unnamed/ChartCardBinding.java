/*
 * Binds a chart card model to a card layout that includes a top background, a cover, a bump and a
 * bottom layout. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits, reads the chart data and its title model,
 * and writes only the views whose masks match. The title model is observed in slot 1, so changes
 * to its title or subtitle come back through onFieldChange. Each rebind also runs the four
 * included bindings, and hasPendingBindings and invalidateAll reach into them as well.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.philips.uicomponent.models.base.ChipData;
import java.util.Objects;

public class ChartCardBinding extends CombinedChartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TopBackgroundBinding mboundView51;
    // Dirty bits: 0x1 bottom, 0x2 title model, 0x4 cover, 0x8 bump, 0x10 view model,
    // 0x20 chart data, 0x40 title, 0x80 subtitle, 0x100 everything.
    public long mDirtyFlags;
    /**
     * Used only for the toolbar; the chart data is held separately in mChartData.
     */
    private BaseChipCard mCardViewModel;

    static {
        // View 0, the root, includes the bottom layout as index 8. View 1 includes the top
        // background, the cover image stub and the bump as indexes 5, 6 and 7. With the chart at
        // 9, this fills the ten slots given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        ViewDataBinding.IncludedLayouts obj = sIncludes;
        obj.setIncludes(0,
                new String[]{"dpui_layout_card_bottom"},
                new int[]{8},
                new int[]{LayoutIds.dpui_layout_card_bottom});
        ViewDataBinding.IncludedLayouts obj1 = sIncludes;
        obj1.setIncludes(1,
                new String[]{"dpui_layout_card_top_background",
                        "dpui_layout_card_cover_image_stub",
                        "dpui_layout_card_bump"},
                new int[]{5, 6, 7},
                new int[]{LayoutIds.dpui_layout_card_top_background,
                        LayoutIds.dpui_layout_card_cover_image_stub,
                        LayoutIds.dpui_layout_card_bump});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiCardChartView, 9);
    }

    public ChartCardBinding(DataBindingComponent component, View view) {
        this(component,
                view,
                ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public ChartCardBinding(DataBindingComponent component, View view, Object[] obj) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(component,
                view,
                4,
                (InfoCardBinding) obj[7],
                (BottomLayoutBinding) obj[8],
                (CombinedChart) obj[9],
                (ComposeView) obj[4],
                (CardChartBinding) obj[6],
                (TextView) obj[2],
                (TextView) obj[3],
                (ConstraintLayout) obj[1],
                (ConstraintLayout) obj[0]);
        mDirtyFlags = -1L;
        // Included layouts are linked as contained bindings, while plain views instead have their
        // mapping tag cleared.
        setContainedBinding(leftPanel);
        setContainedBinding(rightPanel);
        composeView.setTag(null);
        setContainedBinding(toolbar);
        titleView.setTag(null);
        subtitleView.setTag(null);
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        TopBackgroundBinding cardTopBinding = (TopBackgroundBinding) obj[5];
        mboundView51 = cardTopBinding;
        setContainedBinding(cardTopBinding);
        setRootTag(view);
        // Replaces the -1 above with 0x100, a bit that every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Observer for the title model in slot 1. A whole-object change marks 0x2, a title change
     * marks 0x40 and a subtitle change marks 0x80; any other field is ignored and returns false.
     */
    private boolean onChangeTitleModel(TextContent textcontent, int field) {
        if (field == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
            return true;
        }
        if (field == BR.title) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 64L;
            }
            return true;
        }
        if (field == BR.subtitle) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object observable, int i1) {
        // executeBindings registers the title model in slot 1, so its changes arrive in case 1.
        switch (i) {
            case 0:
                return onChangeTopModel(
                        (BottomLayoutBinding) observable,
                        i1);
            case 1:
                return onChangeTitleModel((TextContent) observable,
                        i1);
            case 2:
                return onChangeCoverModel(
                        (CardChartBinding) observable,
                        i1);
            case 3:
                return onChangeBottomModel(
                        (InfoCardBinding) observable,
                        i1);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag = true;
        if (BR.viewModel == i) {
            // A null view model throws NullPointerException here, whereas chart data may be null.
            Objects.requireNonNull(obj);
            bindViewModel((BaseChipCard) obj);
        } else {
            if (BR.chartData == i) {
                setChartData((BaseChipCard) obj);
            } else {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void setChartData(BaseChipCard cardmodel) {
        this.mChartData = cardmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x20L;
        }
        notifyPropertyChanged(BR.chartData);
        super.requestRebind();
    }

    @Override
    public void bindViewModel(BaseChipCard cardviewmodel) {
        this.mCardViewModel = cardviewmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Observers for the included layouts in slots 0, 2 and 3 react only to whole-object changes,
     * setting 0x1, 0x4 or 0x8. The included bindings then update through the executeBindingsOn
     * calls at the end of executeBindings.
     */
    public final boolean onChangeBottomModel(InfoCardBinding leftpanelcardbinding, int field) {
        if (field == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopModel(BottomLayoutBinding bottomlayoutcardbinding, int field) {
        if (field == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCoverModel(CardChartBinding cardchartbinding, int field) {
        if (field == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseChipCard baseChip = this.mChartData;
        int footerVisibility;
        int contentViewVisibility;
        CardTextStyle subtitleStyle;
        CharSequence titleText;
        float padding;
        CardTextStyle titleStyle;
        int leftVisibility;
        ImageRes icon;
        String chartTitle;
        CharSequence subtitleText;
        // 0x1e2 covers chart data, the title model, its title and subtitle, and a full rebind.
        // Changes to only the view model or an included layout skip all of these reads.
        if ((flags & 0x1e2L) != 0L) {
            long chipFlags = flags & 0x120L;
            if (chipFlags != 0L) {
                ChipData chipData;
                boolean bumpHidden;
                if (baseChip != null) {
                    icon = new ImageRes(baseChip.getIconResId(), "");
                    chipData = baseChip.getChipData();
                    bumpHidden = baseChip.isBumpHidden();
                    // A title resource id of 0 means no title, so the toolbar gets null.
                    chartTitle = baseChip.getTitleResId() != 0 ? getRoot().getContext().getString(baseChip.getTitleResId()) : null;
                } else {
                    icon = null;
                    chipData = null;
                    bumpHidden = false;
                    chartTitle = null;
                }
                if (chipFlags != 0L) {
                    flags = flags | (bumpHidden ? 5120L : 2560L);
                }
                // With null chart data there is no footer and no compose content, the left panel
                // stays visible and the padding is 0dp.
                boolean noChip = baseChip == null;
                if ((flags & 0x120L) != 0L) {
                    flags = flags | (noChip ? 16384L : 8192L);
                }
                boolean hasChipData = chipData != null;
                // A hidden bump hides the left panel and
                // gives the right panel 10dp padding instead of 0.
                leftVisibility = bumpHidden ? View.GONE : View.VISIBLE;
                padding = bumpHidden
                        ? getRoot().getResources().getDimension(DimenIds.dpui_10dp)
                        : getRoot().getResources().getDimension(DimenIds.dpui_0dp);
                footerVisibility = noChip ? View.GONE : View.VISIBLE;
                if ((flags & 0x120L) != 0L) {
                    flags = flags | (hasChipData ? 65536L : 32768L);
                }
                // Compose content is shown only when the chart data has chip data.
                contentViewVisibility = hasChipData ? View.VISIBLE : View.GONE;
            } else {
                // These values are only placeholders: the 0x120 block that would use them is
                // skipped in this branch.
                padding = 0.0F;
                footerVisibility = 0;
                contentViewVisibility = 0;
                leftVisibility = 0;
                icon = null;
                chartTitle = null;
            }
            CardTextModel cardTextModel;
            if (baseChip != null) {
                cardTextModel = baseChip.getCardTextModel();
            } else {
                cardTextModel = null;
            }
            TextContent cardtitlemodel1;
            if (cardTextModel != null) {
                cardtitlemodel1 = cardTextModel.getTitleSubtitleModel();
            } else {
                cardtitlemodel1 = null;
            }
            // Re-registers slot 1 on each pass, so a replaced or cleared title model stops or
            // starts feeding onChangeTitleModel.
            updateRegistration(1, cardtitlemodel1);
            if ((flags & 0x122L) != 0L && cardtitlemodel1 != null) {
                subtitleStyle = cardtitlemodel1.getTextStyle();
                titleStyle = cardtitlemodel1.getTextStyle();
            } else {
                subtitleStyle = null;
                titleStyle = null;
            }
            if ((flags & 0x1a2L) != 0L && cardtitlemodel1 != null) {
                subtitleText = cardtitlemodel1.getSubtitle();
            } else {
                subtitleText = null;
            }
            if ((flags & 0x162L) != 0L && cardtitlemodel1 != null) {
                titleText = cardtitlemodel1.getTitle();
            } else {
                titleText = null;
            }
        } else {
            // Nothing text- or chip-related is dirty. These defaults are never written, because
            // every later mask except 0x110 lies inside 0x1e2.
            padding = 0.0F;
            footerVisibility = 0;
            contentViewVisibility = 0;
            titleStyle = null;
            icon = null;
            chartTitle = null;
            subtitleText = null;
            titleText = null;
            subtitleStyle = null;
            leftVisibility = 0;
        }

        if ((flags & 0x120L) != 0L) {
            // The same icon object goes to both the toolbar and the top background image.
            this.leftPanel.getRoot().setVisibility(leftVisibility);
            this.leftPanel.setViewModel(baseChip);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rightPanel.getRoot(), padding);
            this.rightPanel.setViewModel(baseChip);
            this.composeView.setVisibility(contentViewVisibility);
            this.toolbar.setTitle(chartTitle);
            this.toolbar.setIcon(icon);
            this.footerLayout.setVisibility(footerVisibility);
            this.mboundView51.setImage(icon);
        }

        if ((flags & 0x110L) != 0L) {
            this.toolbar.setCardViewModel(this.mCardViewModel);
        }

        // Example: a title-only change sets 0x40. Mask 0x1e2 matches, so the model is read, and
        // 0x162 writes the title. Masks 0x120, 0x122 and 0x1a2 miss, so the chip views, the
        // gravity and the subtitle stay as they were.
        if ((flags & 0x162L) != 0L) {
            TextViewUtils.setTextIfChanged(this.titleView, titleText);
        }

        if ((flags & 0x122L) != 0L) {
            // Gravity changes only when a style exists, so a missing model leaves the last gravity
            // in place.
            if (titleStyle != null) this.titleView.setGravity(titleStyle.getGravity());
            if (subtitleStyle != null) this.subtitleView.setGravity(subtitleStyle.getGravity());
        }

        if ((flags & 0x1a2L) != 0L) {
            TextViewUtils.setTextIfChanged(this.subtitleView, subtitleText);
        }

        // The included bindings run on every pass, whatever bits were set, after this binding has
        // pushed its values into them.
        ViewDataBinding.executeBindingsOn(this.mboundView51);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.leftPanel);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // A clean card still reports pending work if any included binding has some.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. Because 0x100 is in every mask, the next
            // pass rewrites everything.
            this.mDirtyFlags = 256L;
        }
        this.mboundView51.invalidateAll();
        this.toolbar.invalidateAll();
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();

        requestRebind();
    }

}
