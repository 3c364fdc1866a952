/*
 * Data binding for a tabbed pager layout that exposes its views but binds no variables. Its only
 * state is the dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class HandleTabLayoutBinding extends TabbedViewPagerBinding {
    public final RelativeLayout root;
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the handle parent, the tab layout and the pager at slots 1 to 3 of the four-slot array
     * that mapBindings fills. The constructor reads slot 0 as the root RelativeLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.hp.babyapp.R.id.handleParent, 1);
        viewIds.put(com.hp.babyapp.R.id.internalTabLayout, 2);
        viewIds.put(com.hp.babyapp.R.id.viewPager, 3);
    }

    public HandleTabLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIds));
    }

    public HandleTabLayoutBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0, (ConstraintLayout) objArr[1], (TabLayout) objArr[2], (ViewPager) objArr[3]);
        // invalidateAll overwrites this -1 straight away, setting the flag to 1.
        dirtyFlags = -1L;
        this.root = (RelativeLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every id but stores nothing, because the layout declares no variables.
        return true;
    }

    // Applies the pending bindings; this layout has nothing to bind
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks all bindings as dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
