/*
 * Shows or hides one inner layout depending on whether the view model's selected key is the same
 * reference as the key returned by CardFieldKeys. setViewModel sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings clears the flags under the lock and
 * updates the layout's visibility when either bit is set. mapBindings looks up the views once into
 * a five-slot array, with the ids in sViewsWithIds filling slots 2 to 4.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;

public class GuidesListBinding extends ViewDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.guides_list, 4);
    }

    public GuidesListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GuidesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the recycler list, slot 0 the root and slot 1 the inner layout whose
        // visibility is bound. Slots 2 and 3 hold the subtitle and title text views.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[2], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.list.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 72 is accepted. Any other id returns false.
        if (72 != variableId) {
            return false;
        }
        setViewModel((GuidesViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(GuidesViewModel viewModel) {
        this.mViewModelObject = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuidesViewModel viewModel = this.mViewModelObject;
        int i = 0;
        if ((j & 3) != 0) {
            boolean z = true;
            // The keys are compared with !=, so a match means the same reference. With a null view
            // model the comparison is against null, so the layout shows only if CardFieldKeys also
            // returns null.
            if (CardFieldKeys.getSelectedKey() != (viewModel != null ? viewModel.getSelectedKey() : null)) {
                z = false;
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // i stays 0, which is View.VISIBLE, when the keys match. Otherwise the layout is set
            // to GONE.
            if (!z) {
                i = View.GONE;
            }
        }
        if ((j & 3) != 0) {
            this.mboundView1.setVisibility(i);
        }
    }
}
