/*
 * Data binding class for a layout whose root ConstraintLayout holds one ComposeView. It binds no
 * variables, so running the bindings only clears a dirty flag.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ComposeViewBinding extends BaseDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout composeRoot;
    public long mDirtyFlags;

    public ComposeViewBinding(DataBindingComponent component, View view) {
        // mapBindings collects 2 views. Index 0 is the root, and sViewsWithIds maps the
        // composable's id to index 1, which the other constructor casts to ComposeView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // mDirtyFlags is read and written only under this object's lock; any nonzero value means a
        // rebind is pending.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ComposeViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ComposeView) bindings[1]);
        // The -1 start value makes a rebind pending from construction. invalidateAll below then
        // sets the flag to 1 and requests the rebind.
        this.mDirtyFlags = -1;
        this.composeRoot = (ConstraintLayout) bindings[0];
        this.composeRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.hp.babyapp.R.id.my_composable, 1);
    }
}
