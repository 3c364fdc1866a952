/*
 * A binding with no variables that only tracks whether a rebind is pending. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, executeBindings clears it to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of row_delete_app_list, which the data-center mapper (com.philips.dp.datacenter.DataBinderMapperImpl)
 * creates: no variables and no views looked up, only the root.
 */
public class RowDeleteAppListBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public RowDeleteAppListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the root with one binding slot and keeps none of the found views.
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        // Clears the layout tag before setRootTag marks the root as belonging to this binding.
        root.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Locks the same monitor as hasPendingBindings and invalidateAll, so reads and writes of
        // the flag do not interleave.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
