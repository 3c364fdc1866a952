/*
 * Binds a row's icon and title through the InputBinding base, which holds the icon, title and
 * item. setVariable stores any ListItemModel through setItem, and executeBindings copies the
 * model's title and label resource onto the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/** Binding of list_item_icon_text: the row item's icon and title. */
public class ListItemIconTextBinding extends InputBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_item_icon, 1);
        sViewsWithIds.put(R.id.list_item_text, 2);
    }

    public ListItemIconTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped. Slot 0 is the untagged root, and slots 1 and 2 are the icon and
        // text views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        ListItemModel item = this.item;
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        // A zero resource id names no drawable, so in that case the icon keeps whatever it showed
        // before.
        if (item.getLabelRes() != 0) {
            icon.setImageResource(item.getLabelRes());
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The match is by type, so the variableId is ignored.
        if (variable instanceof ListItemModel) {
            setItem((ListItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
