/*
 * Generated binding for a layout with a ConstraintLayout root and one RecyclerView that binds no
 * variables or observable fields. mapBindings fills two slots: slot 0 is kept as the root, and
 * slot 1, the list, goes to the superclass. dirtyFlags serves only as a pending-rebind marker:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MemoriesGridBinding extends RecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.hp.babyapp.R.id.memoriesGridLayout, 1);
    }

    public MemoriesGridBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public MemoriesGridBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        // -1 holds until invalidateAll, a few lines below, replaces it with 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
