/*
 * Binds layout_bottom_sheet_disclaimer_tracking by letting mapBindings put the root in slot 0 and
 * the OK button in slot 1. It then tracks one dirty bit, which invalidateAll sets and
 * executeBindings clears. No views are written during binding, so a pass only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/** Binding of layout_bottom_sheet_disclaimer_tracking: slot 0 is the root, 1 the OK button. */
public class LayoutBottomSheetDisclaimerTrackingBinding extends BottomSheetDisclaimerTrackingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.okButton, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutBottomSheetDisclaimerTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 covers the highest slot, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public LayoutBottomSheetDisclaimerTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier state collapses to the single bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
