/*
 * Generated binding for a layout with a RelativeLayout root, a RecyclerView and a TextView that
 * binds no variables. mapBindings fills three slots, and the second constructor hands slots 2 and
 * 1 to the superclass and keeps slot 0 as the root. dirtyFlags only marks a pending rebind:
 * invalidateAll sets it to 1 and requests one, and executeBindings clears it.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GridBinding extends TitleRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // gridView fills slot 1 and clearButton fills slot 2, while slot 0 is the root view.
        sparseIntArray.put(com.hp.babyapp.R.id.gridView, 1);
        sparseIntArray.put(com.hp.babyapp.R.id.clearButton, 2);
    }

    public GridBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override 
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override 
    public boolean setVariable(int i2, Object obj) {
        return true;
    }

    public GridBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[2], (RecyclerView) objArr[1]);
        // -1 marks everything dirty until invalidateAll below sets it to 1.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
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
