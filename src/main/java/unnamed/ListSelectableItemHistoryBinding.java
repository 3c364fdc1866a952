package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.hp.babyapp.R;

/**
 * Binding of list_selectable_item_history, a growth or mum's weight history row: the day's title
 * (on the day's first entry), the week beside the check of a selected row, the measured value
 * (mum's weight) and the growth value or the weight's change.
 */
public class ListSelectableItemHistoryBinding extends CheckableTextBinding {

    public ListSelectableItemHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.historyWeek), root.findViewById(R.id.historyDayTitle),
                root.findViewById(R.id.historySubtitle), root.findViewById(R.id.historyValue));
        setRootTag(root);
    }

    @Override
    public void setViewModel(SelectableHistoryListItem row) {
        this.viewModel = row;
        titleView.setText(row.getTitleId());
        titleView.setVisibility(row.getShowDayTitle() ? View.VISIBLE : View.GONE);
        checkedView.setText(getRoot().getContext().getString(R.string.week) + " " + row.getDate());
        checkedView.setChecked(row.isChecked());
        subtitleView.setText(row.getValueText());
        subtitleView.setVisibility(row.getValueText() == null ? View.GONE : View.VISIBLE);
        actionView.setText(row.getDifference());
        getRoot().setOnClickListener(row.getClickListener());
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
