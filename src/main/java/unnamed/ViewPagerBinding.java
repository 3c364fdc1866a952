/*
 * Binding for a layout with a root RelativeLayout and a ViewPager and no bound variables. It
 * tracks one dirty bit that starts set, is set again by invalidateAll, and is cleared by
 * executeBindings without updating any view.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerBinding extends BaseViewPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the ViewPager id in slot 1 of the two-slot array that mapBindings fills; slot 0
        // holds the root view.
        sViewsWithIds.put(com.hp.babyapp.R.id.viewPager, 1);
    }

    public final RelativeLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ViewPager)objects[1]);
        this.mboundView0 = (RelativeLayout)objects[0];
        // Clears the tag on the root layout before setRootTag links the root to this binding.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the dirty flag, because there are no variables or expressions to push
            // into the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and value and ignores them.
        return true;
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
