/*
 * Binds the expressing amount layout: it looks up the parent layout, edit text and title view by
 * id and hands them to ExpressingBinding. It keeps a view model but runs no binding expressions,
 * so nothing it holds reaches the views through this class.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hp.babyapp.R;

/** Binding of custom_layout_amount_expressing: the expressing amount box, its field and title. */
public class CustomLayoutAmountExpressingBinding extends ExpressingBinding {
    public CustomLayoutAmountExpressingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.amountParentLayout),
                root.findViewById(R.id.editText),
                root.findViewById(R.id.titleView));
        setRootTag(root);
    }

    @Override
    public void setViewModel(CustomAmountViewModel customAmountViewModel) {
        // This only stores the model. executeBindings is empty and no field is observed, so
        // neither this value nor later changes to it update the views.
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
