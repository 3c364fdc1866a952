/*
 * Keeps one switch and an item's state in step both ways. setItem first detaches the callback of
 * the previously bound item. It then shows the new item's title and state, lets a toggle write the
 * state, and registers a callback that sets the switch when the state changes. boundItem and
 * stateCallback are the only stored state, so setItem must be called again whenever a recycled row
 * gets a new item.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;

/** Binding of list_item_text_switch: a switch showing a list item's title and its on/off state, both ways. */
public class ListItemTextSwitchBinding extends ViewDataBinding {

    private EditableListItem boundItem;
    private Observable.OnPropertyChangedCallback stateCallback;

    public ListItemTextSwitchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** Shows the item's title and state in the switch; a toggle sets the state, and a changed state sets the switch. */
    public void setItem(EditableListItem item) {
        CompoundButton toggle = getRoot().findViewById(R.id.item_switch);
        if (boundItem != null) {
            // Detaching first stops an old item from driving a switch that now shows another item.
            boundItem.state.removeOnPropertyChangedCallback(stateCallback);
            boundItem = null;
        }
        if (item == null) {
            return;
        }
        toggle.setText(item.getTitle());
        // Removing the listener before setChecked keeps this programmatic set from being written
        // back into the state.
        toggle.setOnCheckedChangeListener(null);
        // A null state counts as off.
        toggle.setChecked(Boolean.TRUE.equals(item.state.get()));
        toggle.setOnCheckedChangeListener((button, checked) -> item.state.set(checked));
        stateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toggle.setChecked(Boolean.TRUE.equals(item.state.get()));
            }
        };
        item.state.addOnPropertyChangedCallback(stateCallback);
        boundItem = item;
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
