/*
 * Binds the duration layout by looking up its primary and secondary text views by id for
 * TextViewDataBindingBase. It has no variables, so callers set both texts directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.hp.babyapp.R;

/** Binding of custom_layout_duration: the two texts of a duration field. */
public class CustomLayoutDurationBinding extends TextViewDataBindingBase {
    public CustomLayoutDurationBinding(Object bindingComponent, View root) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.primaryTextView),
                root.findViewById(R.id.secondaryTextView));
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
