/*
 * Binds the history summary layout: the constructor maps 13 views from the root, passes them to
 * FormBinding, clears tags, creates one click callback and invalidates. Setters set bits in
 * mDirtyFlags (0x1 for the view model, 0x2 for full invalidation) and request a rebind, and
 * executeBindings later takes and clears those bits under the lock. Only the 0x2 bit causes view
 * work: spinner entries, an end drawable on the label, and the click listener on valueView4. That
 * listener forwards clicks to the current SummaryListener.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class HistorySummaryBinding extends FormBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the 13-entry views array read by the second constructor;
     * this table fills slots 4 to 12 only.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.historyTxt, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.dateRangeFilterParent, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.list_header, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.day_title, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.summaryType1, 8);
        sViewsWithIds.put(com.hp.babyapp.R.id.summaryType2, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.summaryType3, 10);
        sViewsWithIds.put(com.hp.babyapp.R.id.summary_list, 11);
        sViewsWithIds.put(com.hp.babyapp.R.id.summary_list_group, 12);
    }
    // Used for invalidateAll()
    public long mDirtyFlags = -1L;

    public HistorySummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 13 must cover the highest slot read, views[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HistorySummaryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (CustomMaterialSpinner) views[1]
                , (ConstraintLayout) views[5]
                , (TextView) views[7]
                , (TextView) views[4]
                , (ConstraintLayout) views[6]
                , (TextView) views[2]
                , (ConstraintLayout) views[0]
                , (RecyclerView) views[11]
                , (Group) views[12]
                , (TextView) views[8]
                , (TextView) views[9]
                , (TextView) views[10]
                , (TextView) views[3]
        );
        this.spinner.setTag(null);
        this.labelView.setTag(null);
        this.contentLayout.setTag(null);
        this.valueView4.setTag(null);
        setRootTag(root);
        // listeners
        callback5 = new ClickCallbackListener(this, 1);
        // Sets flag 0x2 so the first executeBindings wires up the spinner, drawable and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; this is enough because 0x2
                // drives the only work executeBindings does.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setViewModel, even though executeBindings
            // does no view work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 85 is accepted; any other id returns false and changes nothing.
        if (85 == variableId) {
            setViewModel((SummaryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SummaryListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                ProgressBindingAdapters.setEntries(this.spinner, com.hp.babyapp.R.array.date_range_filters);
                ViewBindings.setEndDrawableRes(this.labelView, com.hp.babyapp.R.drawable.no_summary_icon);
                this.valueView4.setOnClickListener(this.callback5);
        }
    }
    // callbacks
    public final android.view.View.OnClickListener callback5;
    /**
     * The flag is ignored: every click goes to onSummaryClick, and nothing happens while viewModel
     * is null.
     */
    @Override
    public final void onItemClick(int flag, android.view.View view) {
        // localize variables for thread safety
        SummaryListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSummaryClick(view);
        }
    }
}
