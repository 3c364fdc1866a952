/*
 * Carries list_item_icon_text_label without any bound data. After the root is tagged nothing else
 * happens: binding passes and invalidation do nothing, and setVariable, onFieldChange and
 * hasPendingBindings all answer false.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of list_item_icon_text_label. No code reads a view of it by name. */
public class ListItemIconTextLabelBinding extends ViewDataBinding {

    public ListItemIconTextLabelBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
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
