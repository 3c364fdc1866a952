/*
 * Binds the crop-image screen layout to a FragmentCropImageContainer held in mViewModel.
 * Construction maps the views and queues a full rebind, and executeBindings wires the title and
 * subtitle views to two click listeners. onItemClick routes each click by listener id: title
 * clicks call handleToolbarClick and subtitle clicks call refreshCropFragment, and both do nothing
 * while no container is set. mDirtyFlags is the pending-work mask shared by the setter,
 * invalidateAll and executeBindings, and it is always touched under the object's lock.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;

public class CropImageFragmentBinding extends ProgressStatusBinding implements ClickCallbackListener.ClickCallback {

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 through 2 (the root layout, title and subtitle) are not listed here; the other four
     * slots of the 7-slot array come from these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.divider, 3);
        sViewsWithIds.put(com.hp.babyapp.R.id.fragment_container, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.progress_circular, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.crop_title, 6);
    }

    public CropImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CropImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: slot 3 is the divider View, 4 the fragment
        // container, 5 the progress bar and 6 the crop title.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (View) bindings[3], (FrameLayout) bindings[4], (ProgressBar) bindings[5]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The root ConstraintLayout is not passed to the superclass, so it is kept here as
        // mboundView0.
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickCallbackListener(this, 1);
        // onItemClick switches on the ids 1 and 2; executeBindings gives listener 1 to the title
        // view and listener 2 to the subtitle view.
        this.mCallback2 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 108 is accepted; any other id returns false to the caller.
        if (108 != variableId) {
            return false;
        }
        setViewModel((FixedCropImageFragment) variable);
        return true;
    }

    @Override
    public void setViewModel(FixedCropImageFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        FragmentCropImageContainer fragmentCropImageContainer;
        // For example, id 2 with a container set calls refreshCropFragment and returns; any id
        // other than 1 or 2 returns with no action.
        if (id != 1) {
            if (id == 2 && (fragmentCropImageContainer = this.mViewModel) != null) {
                fragmentCropImageContainer.refreshCropFragment();
                return;
            }
            return;
        }
        FragmentCropImageContainer fragmentCropImageContainer2 = this.mViewModel;
        if (fragmentCropImageContainer2 != null) {
            fragmentCropImageContainer2.handleToolbarClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so flags set during the view
            // updates stay for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(); setting the view model sets bit 1, which this pass never
        // checks.
        if ((dirtyFlags & 2) != 0) {
            this.titleView.setOnClickListener(this.mCallback1);
            this.subtitleView.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 set by construction before
            // invalidateAll runs.
            if (this.mDirtyFlags == 0) {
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
