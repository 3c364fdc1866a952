/*
 * Binds the milestone screen's category spinner to the categoryText observable field of a
 * MilestoneScreenFragment in both directions. The fragment, set through setViewModel or
 * setVariable, supplies the field; executeBindings reads it, registers as its observer and writes
 * its value into the spinner, while textChangeListener copies edits of the spinner text back into
 * the field. dirtyFlags records what needs a refresh: bit 0x1 a field change, 0x2 a new fragment,
 * 0x4 a full refresh that also installs the spinner's entries and text watcher.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.customviews.CustomScrollView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class FragmentMilestoneScreenBinding extends SpinnerScrollBinding {
    public static final ViewDataBinding.IncludedLayouts CATEGORY_ID_MAP = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Reads mViewModel at each change, so edits go to whichever fragment is current; nothing is
     * written when the fragment or its field is null.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String spinnerVal = TextViewUtils.getText(spinner);
            MilestoneScreenFragment fragment = mViewModel;
            if (fragment != null) {
                ObservableField field = fragment.getCategoryText();
                if (field != null) {
                    field.set(spinnerVal);
                }
            }
        }
    };
    /**
     * -1 sets every bit; the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    static {
        // Values are slots in the bindings array, so they must match the indices cast in the
        // second constructor.
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.hsv_milestone_container, 2);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.fl_milestone_verticalview_container, 3);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.fl_milestone_bars_container, 4);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.ll_milestone_weeks_container, 5);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.bottom_layout, 6);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.divider, 7);
    }

    public FragmentMilestoneScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count, covering indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, CATEGORY_ID_MAP, VIEW_ID_MAP));
    }

    public FragmentMilestoneScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (CustomMaterialSpinner) bindings[1],
                (View) bindings[7], (FrameLayout) bindings[4],
                (FrameLayout) bindings[3], (CustomScrollView) bindings[2], (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[0]);
        this.spinner.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Binding id 0 marks bit 0x1 so the next executeBindings rereads the field; other ids are
     * ignored.
     */
    public final boolean onFieldChanged(ObservableField field, int bindingId) {
        switch (bindingId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets a
        // fresh bit for the next one.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        String spinnerVal = null;
        MilestoneScreenFragment view = mViewModel;
        // 0x7 covers field, fragment and full refresh; updateRegistration runs on each such pass
        // so the observer follows the current fragment's field.
        if (((dirty & 0x7) != 0)) {
            ObservableField categoryText = null;
            if (view != null) {
                categoryText = view.getCategoryText();
            }
            updateRegistration(0, categoryText);

            if (categoryText != null) {
                spinnerVal = (String) categoryText.get();
            }
        }
        // Only on a full refresh, so entries and watcher are installed once rather than on every
        // text change.
        if ((dirty & 0x4) != 0) {
            ProgressBindingAdapters.setEntries(this.spinner, com.hp.babyapp.R.array.milestone_categories);
            TextViewUtils.setTextWatcher(this.spinner, null, null, null, textChangeListener);
        }
        if ((dirty & 0x7) != 0) {
            // spinnerVal is null here when no fragment or field is set.
            TextViewUtils.setTextIfChanged(this.spinner, spinnerVal);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean variableSet = true;
        // 108 is the id accepted for the fragment; any other id returns false.
        if (108 == variableId) {
            setViewModel((MilestoneScreenFragment) o);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MilestoneScreenFragment vm) {
        this.mViewModel = vm;
        // Bit 0x2 makes the next pass fetch and observe the new fragment's field.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
