/*
 * Binds the horizontal picker layout. It looks up the section divider, the picker and the title
 * text in the root view and hands them to the base binding. It has no variables and no observed
 * fields, so each binding step does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.hp.babyapp.R;
import com.hp.components.horizontalpicker.HorizontalPicker;

/** Binding of horizontal_picker_layout: the horizontal picker with its title and section divider. */
public class HorizontalPickerLayoutBindingImpl extends HorizontalPickerBinding {
    public HorizontalPickerLayoutBindingImpl(Object bindingComponent, View root) {
        // The 0 means no observed fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.sectionView),
                root.findViewById(R.id.picker),
                root.findViewById(R.id.titleText));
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

    /**
     * Returning false for every variable id tells the caller this layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
