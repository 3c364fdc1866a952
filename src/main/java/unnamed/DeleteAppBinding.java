/*
 * Binds a delete-data screen whose visibility follows a view model's state LiveData. Setting the
 * view model or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits, re-registers the LiveData observer, and leaves the root view
 * visible only while the state is SHOW_PROGRESS. Dirty flags are read and written under the
 * binding's own lock, so setters and the rebind pass see consistent bits.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dp.datacenter.DataCenterStates;

public class DeleteAppBinding extends FragmentDeleteDataAccountBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root layout, so these ids take
     * slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.progress_bar, 1);
        sViewsWithIds.put(com.hp.babyapp.R.id.rv_delete_app, 2);
    }

    /**
     * Bit 1 means the state LiveData changed, bit 2 that the view model was replaced, and bit 4 a
     * full invalidate; the constructor's -1 is overwritten by invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeleteAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DeleteAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the state
        // LiveData at id 0.
        super(bindingComponent, root, 1, (View) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveCardList) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DeleteDataViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DeleteDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int progressVisiblility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeleteDataViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three input bits, so any change re-reads the view model and its
        // LiveData.
        if ((dirtyFlags & 7) != 0) {
            LiveData type = null;
            if (viewModel != null) {
                type = viewModel.getStateLiveData();
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // or drops it when the view model is null.
            updateLiveDataRegistration(0, type);
            DataCenterStates type2 = null;
            if (type != null) {
                type2 = (DataCenterStates) type.getValue();
            }
            // A null view model, a null LiveData or a null value all leave showProgress false.
            boolean showProgress = type2 == DataCenterStates.SHOW_PROGRESS;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= showProgress ? 16 : 8;
            }
            // 8 hides the progress view when no progress is shown
            if (!showProgress) {
                progressVisiblility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.rootView.setVisibility(progressVisiblility);
        }
    }

    public final boolean onStateChanged(LiveCardList LiveCardList, int fieldId) {
        // A LiveData change arrives with field id BR._all; only that sets bit 1. Other ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
