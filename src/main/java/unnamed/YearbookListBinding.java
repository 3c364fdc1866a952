/*
 * Data-binding class for a yearbook list screen whose model is the list fragment. setViewModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears those bits,
 * shows the caption only when the fragment has a yearbook file, and attaches the click listener
 * only on a full refresh. Caption clicks arrive at onItemClick, which calls the fragment's
 * trackViewExample.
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

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.yearbook.YearbookListFragment;
import com.viewpagerindicator.CirclePageIndicator;

public class YearbookListBinding extends YearbookBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Set to -1 in the constructor, then replaced by 2 through invalidateAll.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public YearbookListBinding(DataBindingComponent cVar, View view) {
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit and is the only one that reattaches the click
            // listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views have no binding expressions and are placed by id into array slots 2 to 6.
        sparseIntArray.put(R.id.noYearbookLayout, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.noYearbookText, 4);
        sViewsWithIds.put(R.id.yearbookListViewPager, 5);
        sViewsWithIds.put(R.id.circlePageIndicator, 6);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The id and view arguments are ignored, and with no model set the click does nothing.
        YearbookListFragment yearbookListFragment = this.viewModel;
        if (yearbookListFragment != null) {
            yearbookListFragment.trackViewExample();
        }
    }

    @Override
    public void setViewModel(YearbookListFragment yearbookListFragment) {
        this.viewModel = yearbookListFragment;
        synchronized (this) {
            // Bit 1 marks a new model and is OR-ed in, so a pending full refresh is kept.
            this.dirtyFlags |= 1;
        }
        // 108 is the same variable id that setVariable matches.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (108 != i) {
            return false;
        }
        setViewModel((YearbookListFragment) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YearbookListFragment yearbookListFragment = this.viewModel;
        // Visibility defaults to 0, which is VISIBLE. With no model, z stays false, so the caption
        // ends up hidden.
        int i = 0;
        boolean z = false;
        if ((j & 3) != 0) {
            if (yearbookListFragment != null) {
                z = yearbookListFragment.hasYearbookFile();
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // For example, a fragment without a yearbook file gives GONE, and the caption
            // disappears without taking layout space.
            if (!z) {
                i = View.GONE;
            }
        }
        // The listener is set only on a full refresh, so setting a new model alone does not
        // reattach it.
        if ((j & 2) != 0) {
            this.captionView.setOnClickListener(this.clickListener);
        }
        if ((j & 3) != 0) {
            this.captionView.setVisibility(i);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public YearbookListBinding(DataBindingComponent cVar, View view, Object[] objArr) {
        // Slot 0, the root layout, is kept in this class, while the other slots are cast and
        // passed to the superclass in a fixed order that must match the layout.
        super(cVar, view, 0, (CirclePageIndicator) objArr[6], (ImageView) objArr[3], (ConstraintLayout) objArr[2], (TextView) objArr[4], (TextView) objArr[1], (ViewPager) objArr[5]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.captionView.setTag(null);
        setRootTag(view);
        // The listener is assigned before invalidateAll, so it already exists when the first full
        // pass attaches it to the caption.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
