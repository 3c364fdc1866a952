/*
 * Binds a layout whose root ConstraintLayout holds a ComposeView, mapping two views by slot and
 * handing the ComposeView to BaseProgressCardBinding. It observes no fields and binds no values:
 * invalidateAll marks it dirty and requests a rebind, and executeBindings only clears the dirty
 * flag, so hasPendingBindings returns false after the first pass.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DpuiLayoutComposeHolderBinding extends BaseProgressCardBinding {

    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the progress_card_composable view id to binding slot 1, the ComposeView; slot 0 is the
     * root container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.progress_card_composable, 1);
    }

    public DpuiLayoutComposeHolderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 2 slots from the view tree using sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DpuiLayoutComposeHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);

        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object bindingObj, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        if (BR.defaultBase == bindingId) {
            ListCardItemUtils.verify(value);
            // The value is checked by ListCardItemUtils.verify, then setDefaultBase receives null,
            // and its body here is empty.
            setDefaultBase(null);
            return true;
        }
        return false;
    }

    @Override
    public void setDefaultBase(DefaultBase defaultBase) {}

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
