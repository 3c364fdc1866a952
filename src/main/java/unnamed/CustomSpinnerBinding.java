/*
 * Declares the abstract data-binding holder for a screen built around a custom spinner and a
 * RecyclerView with its container. It also holds text views for title, subtitle, caption, hint,
 * value, label, action, empty state and footer. The constructor stores every view reference but
 * leaves the fragment and viewModel fields unset. Subclasses implement the two abstract setters,
 * which take values of those same types.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class CustomSpinnerBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final CustomMaterialSpinner spinner;
    public final Group actionGroup;
    public final TextView actionView;
    public final TextView captionView;
    public final TextView emptyView;
    public final ConstraintLayout layoutInnerList;
    public final RecyclerView listView;
    public final ConstraintLayout listViewContainer;
    public final TextView footerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView textHintView;
    public final TextView textValueView;
    public final TextView labelView;
    public GrowthPdfViewModel fragment;
    public SummaryListener viewModel;

    /**
     * Parameter order differs from field order, and twelve parameters share the TextView or
     * ConstraintLayout types. A positional mix-up therefore compiles silently and binds the wrong
     * view, so check call sites against this order.
     */
    public CustomSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomMaterialSpinner spinner, ConstraintLayout layout, TextView actionView, TextView captionView, TextView emptyView, ConstraintLayout layoutInnerList, TextView footerView, TextView titleView, ConstraintLayout listViewContainer, RecyclerView listView, Group actionGroup, TextView subtitleView, TextView textHintView, TextView textValueView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.layout = layout;
        this.actionView = actionView;
        this.captionView = captionView;
        this.emptyView = emptyView;
        this.layoutInnerList = layoutInnerList;
        this.footerView = footerView;
        this.titleView = titleView;
        this.listViewContainer = listViewContainer;
        this.listView = listView;
        // As a ConstraintLayout Group, it lets one visibility change apply to all the views it
        // references.
        this.actionGroup = actionGroup;
        this.subtitleView = subtitleView;
        this.textHintView = textHintView;
        this.textValueView = textValueView;
        this.labelView = labelView;
    }

    public abstract void setFragment(GrowthPdfViewModel fragment);

    public abstract void setViewModel(SummaryListener viewModel);
}
