/*
 * Action-mode callback that moves a multi-select adapter between normal mode (selectionState 0)
 * and selection mode (1). Creating the mode inflates the menu, records the mode in the adapter's
 * holder and tells the listener. Clicking a menu item reports an action code with the selected
 * items and then finishes the mode. Finishing leads the framework to call onDestroyActionMode,
 * which resets the adapter, its selected positions and its items.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.hp.babyapp.R;

import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectCallback implements ActionMode.Callback {
    public final MultipleItemSelectAdapter adapter;

    /**
     * Holds 0 outside selection mode and 1 inside it; onCreateActionMode and onDestroyActionMode
     * check it so that each transition runs only once.
     */
    public int selectionState;

    public MultiSelectCallback(MultipleItemSelectAdapter multiSelectAdapter) {
        Intrinsics.checkNotNullParameter(multiSelectAdapter, "multiSelectAdapter");
        adapter = multiSelectAdapter;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(item, "item");
        Integer num = item.getItemId();
        // The share item maps to action code 5; every other item maps to 2.
        int n = num.equals(R.id.action_share) ? 5 : 2;
        SelectionListener n2 = adapter.getSelectionListener();
        if (n2 != null) {
            n2.onActionChanged(n, adapter.getSelectedItems());
        }
        // Finishing here ends the mode, so each click is followed by the reset in
        // onDestroyActionMode.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Guards against a second destroy: once the state is back to 0, nothing is reset again.
        if (selectionState == 1) {
            selectionState = 0;
            adapter.getRecyclerView().setBackgroundColor(ContextCompat.getColor(adapter.getActivity(), R.color.white));
            SelectionListener selectionListener = adapter.getSelectionListener();
            if (selectionListener != null) {
                // The listener receives state 0 and the selected items before the selected
                // positions are cleared below.
                selectionListener.onActionChanged(selectionState, adapter.getSelectedItems());
            }
            adapter.setActionState(-1);
            adapter.getSelectedPositions().clear();
            List items = adapter.getItems();
            int count = items.size();
            int i = 0;
            // Each SelectableListItem is both deselected and disabled; items of other types are
            // left as they are.
            while (i < count) {
                if (items.get(i) instanceof SelectableListItem) {
                    ((SelectableListItem) items.get(i)).setSelected(false);
                    ((SelectableListItem) items.get(i)).setEnabled(false);
                }
                i++;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        mode.setTitle(R.string.edit);
        adapter.getActionModeHolder().setState(mode);
        adapter.getActivity().getMenuInflater().inflate(R.menu.action_bar_delete_menu, menu);
        SelectionListener listener = adapter.getSelectionListener();
        // Compares simple class names case-sensitively. Only a listener whose class has the same
        // simple name as DiaryListFragment, in any package, gets the first menu item made visible.
        if (StringsKt.equals(listener != null ? listener
                        .getClass()
                        .getSimpleName() : null, DiaryListFragment.class
                .getSimpleName(), false)) {
            mode.getMenu()
                    .getItem(0)
                    .setVisible(true);
        }
        // If selection mode is already on, returning false makes the framework abort this new
        // action mode. The title, holder and menu work above has still run.
        if (selectionState != 1) {
            selectionState = 1;
            SelectionListener selectionListener = adapter.getSelectionListener();
            if (selectionListener != null) {
                // Passes null items here, because entering the mode reports only the state change.
                selectionListener.onActionChanged(selectionState, null);
            }
            adapter.setActionState(1);
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning false tells the framework the menu was not changed during prepare.
        return false;
    }

    public final int getSelectionState() {
        return selectionState;
    }
}
