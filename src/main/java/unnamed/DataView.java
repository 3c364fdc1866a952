package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The presenter of a selectable list (the medication and vaccine lists): it fills the list view,
 * deletes, copies and reports the entries selected in it.
 */
public interface DataView {

    void refresh();

    void setView(View view);

    void deleteSelected(ArrayList<?> itemList);

    void trackRemovedEntries(int selectedFunction, ArrayList<?> selectedItems);

    void saveCopies(ArrayList<?> selectedItems);

    /** Called when the selection changed; by default nothing more happens. */
    default void onSelectionUpdated(View actionMode, ArrayList<?> itemList, int selectedItems, int selectMode) {
        DefaultImpls.showData(this, actionMode, itemList, selectedItems, selectMode);
    }

    abstract class DefaultImpls {
        public static void showData(DataView dataView, View view, ArrayList<?> list, int selectedItems, int selectMode) {
        }
    }
}
