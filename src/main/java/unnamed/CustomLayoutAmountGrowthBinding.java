/*
 * Binds the growth amount layout: it looks up the edit text and title view by id and hands them to
 * GrowthBinding. Like the expressing variant, it keeps a view model but runs no binding
 * expressions.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;
import android.widget.EditText;
import android.widget.TextView;
import com.hp.babyapp.R;

/** Binding of custom_layout_amount_growth: the growth amount field and its title. */
public class CustomLayoutAmountGrowthBinding extends GrowthBinding {
    public CustomLayoutAmountGrowthBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.editText),
                root.findViewById(R.id.titleView));
        setRootTag(root);
    }

    @Override
    public void setViewModel(CustomAmountViewModel customAmountViewModel) {
        // This only stores the model. executeBindings is empty, so the edit text and title are
        // never filled from it here.
        this.viewModel = customAmountViewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
