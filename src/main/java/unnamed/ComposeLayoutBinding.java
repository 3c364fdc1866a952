/*
 * Wraps an inflated compose_layout tree and hands its composeView child to the base class, so a
 * screen can set Compose content into it. The binding has no variables or observed fields, so
 * every data-binding hook below does nothing or returns false.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import com.hp.babyapp.R;

/** Binding of compose_layout: the ComposeView a compose screen is set into. */
public class ComposeLayoutBinding extends ComposeLayoutBindingBase {
    public ComposeLayoutBinding(Object bindingComponent, View root) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.composeView));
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
