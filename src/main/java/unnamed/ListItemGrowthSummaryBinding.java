/*
 * Reuses the ListItemRowBinding base for this layout but adds no bindings of its own. Each hook is
 * empty or returns false, so setVariable refuses every id and the binding never reports pending
 * work.
 */
package unnamed;

import android.view.View;

/** Binding of list_item_growth_summary: the row SimpleListItemHolder fills (ListItemRowBinding). */
public class ListItemGrowthSummaryBinding extends ListItemRowBinding {

    public ListItemGrowthSummaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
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
