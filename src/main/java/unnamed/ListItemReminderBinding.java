/*
 * Wraps a reminder row whose root view is itself the text; nothing is bound through data binding,
 * so every binding hook is a no-op and no binding is ever pending.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** One upcoming reminder time of a medication (list_item_reminder); the text is set by its adapter. */
public class ListItemReminderBinding extends ViewDataBinding {
    public final TextView reminderTime;

    public ListItemReminderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root must be a TextView, or this cast throws ClassCastException.
        this.reminderTime = (TextView) root;
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
