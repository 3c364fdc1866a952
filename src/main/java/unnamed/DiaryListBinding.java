/*
 * Data binding for a diary list layout that holds one DiaryListFragment variable and one click
 * listener on the subtitle view. The listener is built with this binding as its ClickCallback.
 * onItemClick reads the fragment at click time and clears its selection, doing nothing while the
 * fragment is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DiaryListBinding extends ItemBinding implements ClickCallbackListener.ClickCallback {
    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the header and the entry list to slots 2 and 3 of the four-slot array that
     * mapBindings fills. The constructor reads slot 0 as the root ConstraintLayout and slot 1 as a
     * TextView.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.hp.babyapp.R.id.diaryListHeader, 2);
        viewsWithIds.put(com.hp.babyapp.R.id.diaryEntryList, 3);
    }

    public DiaryListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));
    }

    public DiaryListBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0, (RecyclerView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // This final field must be set before invalidateAll requests the first rebind, because
        // executeBindings attaches it.
        clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (108 != i) {
            return false;
        }
        setItem((DiaryListFragment) obj);
        return true;
    }

    @Override
    public void setItem(DiaryListFragment fragment) {
        // This sets bit 1, but executeBindings checks only bit 2, so a new fragment causes no view
        // change. onItemClick picks up the new fragment at click time instead.
        this.item = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        DiaryListFragment diaryListModel = this.item;
        if (diaryListModel != null) {
            diaryListModel.clearSelection();
        }
    }

    // Applies the pending bindings
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll. After it, 2 & 2 attaches the listener. A later
        // setItem leaves the flags at 1, and 1 & 2 is 0, so nothing is redone.
        if ((j & 2) != 0) {
            this.subtitleView.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
