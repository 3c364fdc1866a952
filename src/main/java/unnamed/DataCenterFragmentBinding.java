/*
 * Binds a data-center layout that has one included row binding, a title text view and a fragment
 * container, and keeps the title's enabled state in step with a LiveData from the view model.
 * Changes are recorded as bits in dirtyFlags by onFieldChange, setViewModel and invalidateAll,
 * always under synchronized(this). executeBindings takes and clears those bits, then reapplies
 * only the views the set bits cover. The included binding gets the same lifecycle owner,
 * invalidation and execution pass as this one.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

public class DataCenterFragmentBinding extends FragmentContainerBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Six slots in the bindings array; setIncludes below puts the included row binding in slot 3
     * inside the layout held in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps views that have no binding expressions to bindings slots 4 and 5, which the constructor
     * passes to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 marks the observed LiveData, bit 2 the included binding, bit 4 the view model and bit
     * 8 a full rebind.
     */
    public long dirtyFlags;

    public final NestedScrollView scrollView;

    public final ConstraintLayout contentLayout;

    public final View.OnClickListener clickListener;

    static {
        INCLUDES.setIncludes(
                1, new String[] { "row_delete_data_account" }, new int[] { 3 }, new int[] { com.hp.babyapp.R.layout.row_delete_data_account });

        VIEW_IDS.put(com.hp.babyapp.R.id.tvLastBackupTime, 4);
        VIEW_IDS.put(com.hp.babyapp.R.id.dataCenterContainer, 5);
    }

    public DataCenterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills a six-element array using INCLUDES
        // and VIEW_IDS, and that array drives the main constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, DataCenterFragmentBinding.INCLUDES, DataCenterFragmentBinding.VIEW_IDS));
    }

    public DataCenterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange;
        // slots 2, 5, 3 and 4 become the superclass's views.
        super(bindingComponent, root, 2,
                    ((TextView) bindings[2]),
                    ((FragmentContainerView) bindings[5]),
                    ((RowDeleteDataAccountBinding) bindings[3]),
                    ((TextView) bindings[4]));
        // Setting -1 marks every bit; invalidateAll at the end of this constructor then replaces
        // the value with 8.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        this.contentLayout = layout;
        layout.setTag(null);
        // Registers this binding as the container of the included row binding, so that binding's
        // rebind requests go through this one.
        this.setContainedBinding(this.includedBinding);
        this.setRootTag(root);
        // The source id 1 comes back to onItemClick, which ignores it because only this one
        // listener exists.
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeData0(((LiveCardList) object), fieldId);
            case 1:
                return this.onChangeData1((RowDeleteDataAccountBinding) object, fieldId);
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding observes its LiveData with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 72 is the variable id this binding uses for its view model, the same id setViewModel
        // notifies.
        if(72 == variableId) {
            this.setViewModel(((FragmentViewModel) variable));
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public void setViewModel(FragmentViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 makes the next executeBindings re-read the button LiveData from the new view
        // model.
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }


        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeData0(LiveCardList data, int fieldId) {
        // Only fieldId 0 sets bit 1; a change reported under any other field id is ignored.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }


            return true;
        }

        return false;
    }

    public final boolean onChangeData1(RowDeleteDataAccountBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }


            return true;
        }

        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The field is read once into a local; while no view model is set, clicks do nothing.
        FragmentViewModel currentViewModel = this.viewModel;
        if(currentViewModel != null) {
            currentViewModel.onButtonClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FragmentViewModel currentViewModel = this.viewModel;
        boolean enabled = false;
        // Live data (bit 0), view model (bit 2) or a full rebind (bit 3) changed
        if((dirty & 13) != 0) {
            LiveData data;
            if(currentViewModel != null) {
                data = currentViewModel.getButtonEnabled();
            }
            else {
                data = null;
            }

            // Observes the current LiveData as local field 0 and drops any earlier one; a null
            // view model clears the observation. Example: dirty 4 gives 4 & 13 = 4, so this runs,
            // while dirty 2 gives 0 and only the included binding executes.
            this.updateLiveDataRegistration(0, data);
            // A missing view model, a missing LiveData or a null value each leave enabled false.
            Boolean value = (data != null ? ((Boolean) data.getValue()) : null);
            if(value != null) {
                enabled = value.booleanValue();
            }
        }

        if((dirty & 13) != 0) {
            ViewBindings.setButtonEnabled(this.titleText, enabled);
        }

        // The listener is final, so it is attached only on a full rebind (bit 8).
        if((dirty & 8) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }

        // Runs the included binding's own pending bindings on every pass, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included binding reports pending work.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces all bits with 8 instead of adding it; 8 & 13 is nonzero, so the next
            // pass also updates the button state and listener.
            this.dirtyFlags = 8;
        }

        this.includedBinding.invalidateAll();
        this.requestRebind();
    }
}
