/*
 * Data binding for a layout holding a guideline, a spinner and an included list-item binding,
 * bound to an IListItem view model. Changes set bits in mDirtyFlags under the object's lock: 1 for
 * the included binding, 2 for the observable field, 4 for the view model and 8 for a full
 * invalidation. executeBindings takes and clears those bits, runs only the blocks whose bits are
 * set, and finally executes the included binding.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;
import java.util.Objects;

public class GuidelineSpinnerBinding extends OnboardingGuidelineBinding {
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Called by the text watcher that executeBindings attaches; it reads the spinner's text but
     * keeps nothing from it.
     */
    public InverseBindingListener selectionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewUtils.getText(GuidelineSpinnerBinding.this.spinner);
        }
    };
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootView;
    private IListItem viewModel;

    static {
        // There are four binding slots: the root at 0, the spinner at 1, the included
        // dpui_layout_list_item binding at 2 (declared inside the root, slot 0) and the guideline
        // at 3, which is found through its id.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"dpui_layout_list_item"}, new int[]{2}, new int[]{com.hp.babyapp.R.layout.dpui_layout_list_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.hp.babyapp.R.id.dpuiGuideline, 3);
    }

    public GuidelineSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public GuidelineSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed local fields, with 0 for the included binding and
        // 1 for the ObservableField, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (Guideline) bindings[3], (ListItemLayoutBinding) bindings[2], (CustomMaterialSpinner) bindings[1]);
        this.setContainedBinding(this.includedBinding);
        spinner.setTag(null);
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        this.setRootTag(root);
        // This sets the flags to 8, so the first executeBindings runs every block, including the
        // one that attaches the text watcher.
        this.invalidateAll();
    }

    private boolean onListItemChanged(ListItemLayoutBinding listItem, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and leaves the flags
        // as they are.
        if(fieldId == BR._all)
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int startBit) {
        switch (localFieldId) {
            case 0:
                return onListItemChanged((ListItemLayoutBinding) object, startBit);
            case 1:
                return onObservableChanged((ObservableField) object, startBit);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A null view model throws NullPointerException, and any id other than BR.viewModel is
            // reported as not set by returning false.
            Objects.requireNonNull(value);
            setViewModel((IListItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onObservableChanged(ObservableField field, int fieldId)
    {
        if(fieldId == BR._all)
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        return false;
    }

    public void setViewModel(IListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings push the model into the included binding and
            // reset the spinner's selection and entries.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0xe covers bits 2, 4 and 8, and 0xc covers 4 and 8. After setViewModel alone the flags
        // are 4, so both masked blocks run but the watcher block does not. After invalidateAll the
        // flags are 8 and every block runs. Bit 1 alone skips all three blocks, and only the
        // included binding executes.
        long viewModelFlags = 0xeL & dirtyFlags;
        if (viewModelFlags != 0L) {
            updateRegistration(1, (ObservableField) null);
        }
        if ((0xcL & dirtyFlags) != 0L) {
            includedBinding.setListItem(this.viewModel);
            ProgressBindingAdapters.setSelection(spinner, 0);
            ProgressBindingAdapters.setEntries(spinner, -1);
        }
        if (viewModelFlags != 0L) {
            TextViewUtils.setTextIfChanged(spinner, null);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Bit 8 is set only by invalidateAll, so the watcher with selectionCallback is
            // attached on full rebinds and not on each model change.
            TextViewUtils.setTextWatcher(spinner, null, null, null, selectionCallback);
        }

        // This call always runs, so pending changes in the included binding are applied even when
        // this binding's own flags are 0.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding also counts, even when this binding's own flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }
}
