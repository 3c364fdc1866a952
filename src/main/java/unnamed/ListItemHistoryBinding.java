/*
 * Applies its entity at once inside setVariable instead of waiting for executeBindings. For id 76
 * it writes the title and description into the two text views and sets the root's click listener,
 * so no work is ever left pending.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;

/** Binding of list_item_history: its entity (variable 76) shows its day title and its value; a tap opens it. */
public class ListItemHistoryBinding extends ViewDataBinding {

    public ListItemHistoryBinding(Object bindingComponent, View root) {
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
        // Any other id is refused. For id 76 the value must be a non-null BaseListItem.
        if (variableId != 76) {
            return false;
        }
        BaseListItem entity = (BaseListItem) value;
        ((TextView) getRoot().findViewById(R.id.historyDayTitle)).setText(entity.getTitle());
        ((TextView) getRoot().findViewById(R.id.historyValue)).setText(entity.getDescription());
        getRoot().setOnClickListener(entity.getClickListener());
        return true;
    }
}
