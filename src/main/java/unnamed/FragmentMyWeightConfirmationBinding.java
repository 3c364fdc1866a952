/*
 * Finds the five views of the weight confirmation layout once through mapBindings and keeps no
 * variables, observed fields or dirty state, so every binding lifecycle method does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * Binding of fragment_my_weight_confirmation: the starting and the current weight with their
 * dates. It has no variables; MyWeightConfirmationFragment sets the texts.
 */
public class FragmentMyWeightConfirmationBinding extends ViewDataBinding {
    /**
     * Indices 1 to 4 must match the casts in the private constructor; index 0 is the root, cast as
     * a LinearLayout, and 5 in mapBindings is the array length.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView startingWeightValue;
    public final TextView startingWeightDate;
    public final TextView currentWeightValue;
    public final TextView currentWeightDate;

    static {
        VIEW_IDS.put(R.id.startingWeightValue, 1);
        VIEW_IDS.put(R.id.startingWeightDate, 2);
        VIEW_IDS.put(R.id.currentWeightValue, 3);
        VIEW_IDS.put(R.id.currentWeightDate, 4);
    }

    public FragmentMyWeightConfirmationBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private FragmentMyWeightConfirmationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed and executeBindings is empty.
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag below then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.startingWeightValue = (TextView) bindings[1];
        this.startingWeightDate = (TextView) bindings[2];
        this.currentWeightValue = (TextView) bindings[3];
        this.currentWeightDate = (TextView) bindings[4];
        this.setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
