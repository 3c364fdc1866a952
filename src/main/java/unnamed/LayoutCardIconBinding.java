package unnamed;

import android.view.View;

/** Binding of layout_card_icon: the icon block included in article and milestone cards. */
public class LayoutCardIconBinding extends IncludeBinding {
    public LayoutCardIconBinding(Object bindingComponent, View root) {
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
