/*
 * Binds a layout holding a view pager, a text view, two chevron images and a root constraint
 * layout, and forwards chevron clicks to the OverviewFragment stored by setGraph. Dirty flags
 * track pending work: setGraph sets bit 1, invalidateAll sets bit 2, and executeBindings clears
 * both under the same lock. It attaches the two click listeners only when bit 2 was set, which the
 * constructor's invalidateAll call ensures once. Clicks read the graph field at click time, so a
 * graph set later takes effect without a rebind.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;

public class GraphFragmentBinding extends GraphFragmentBindingBase implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager and the text view are looked up by id, at array slots 3 and 4; slots 0 to
        // 2 (root, left and right chevron) are found from layout tags, and the 5 in mapBindings is
        // the slot count.
        sViewsWithIds.put(com.hp.babyapp.R.id.graphViewPager, 3);
        sViewsWithIds.put(com.hp.babyapp.R.id.overviewTxt, 4);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    public GraphFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GraphFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (ViewPager) array[3], (ImageView) array[1], (TextView) array[4], (ImageView) array[2], (ConstraintLayout) array[0]);
        this.mDirtyFlags = -1L;
        this.leftChevron.setTag(null);
        this.rightChevron.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The ids 1 and 2 are what onItemClick receives: 1 moves to the previous page and 2 to the
        // next; any other id is ignored, as is a click while graph is null.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }

            final OverviewFragment graph = this.graph;
            if (graph != null) {
                graph.moveToNextPage();
            }
        } else {
            final OverviewFragment graph2 = this.graph;
            if (graph2 != null) {
                graph2.moveToPreviousPage();
            }
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((2L & dirtyFlags) != 0L) {
            this.leftChevron.setOnClickListener(this.mCallback1);
            this.rightChevron.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // 108 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        if (108 == n) {
            this.setGraph((OverviewFragment) o);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setGraph(final OverviewFragment graph) {
        this.graph = graph;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
