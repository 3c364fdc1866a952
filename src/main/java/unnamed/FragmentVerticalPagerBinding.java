/*
 * Binds the vertical pager layout. mapBindings fills three slots, the constructor passes the pager
 * and the add button to PagerBinding, and a dirty flag tracks whether a rebind is owed.
 * invalidateAll sets the flag and executeBindings clears it without touching any view, so pending
 * work shows only between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyapp.R;

/** Binding of fragment_vertical_pager: slot 0 is the root, 1 the pager, 2 the add button. */
public class FragmentVerticalPagerBinding extends PagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 and 2 must match the bindings[1] and bindings[2] casts in the constructor.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.addButton, 2);
    }

    /**
     * The flag starts at -1, with all bits set, so the binding counts as pending before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentVerticalPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public FragmentVerticalPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every id while storing nothing, so a caller sees any variable as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only clears the flag, and no view is written.
            mDirtyFlags = 0;
        }
    }
}
