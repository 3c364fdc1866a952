/*
 * A variable-free binding over profile_footer's root: it binds nothing, never reports pending
 * bindings, and rejects every variable and field change by returning false.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of profile_footer. No code reads a view of it by name. */
public class ProfileFooterBinding extends ViewDataBinding {

    public ProfileFooterBinding(Object bindingComponent, View root) {
        // Zero local fields, so no observable is ever tracked; setRootTag lets the binding be
        // found again from its root view.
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
