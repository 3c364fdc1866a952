package unnamed;

import android.view.View;
import android.widget.TextView;
import com.hp.babyapp.R;

/** Binding of custom_layout_date_and_time: the header, value and unit texts of a date-and-time field. */
public class CustomLayoutDateAndTimeBinding extends LayoutDateAndTimeBinding {
    public CustomLayoutDateAndTimeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.unitText),
                root.findViewById(R.id.headerText),
                root.findViewById(R.id.amountText));
        // Its layout tag is cleared once mapped, as a generated binding does, so a screen's binding
        // that holds this field does not take it for one of its own includes.
        root.setTag(null);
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
