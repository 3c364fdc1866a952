package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * The presenter of a list whose rows can be selected (the diary list): it renders the rows into
 * its view, and deletes, exports or restores the selected ones. refresh, deleteItems and
 * showSnackbar are the forms the list screen calls; they hand on to the members the presenter
 * implements.
 */
public interface ViewPresenter {

    /** 1 while rows are being selected. */
    int getSelectionMode();

    View getView();

    void setView(View view);

    void render();

    void deleteSelected(ArrayList<SelectableListItem> selected);

    void bindViews(View view, ArrayList<SelectableListItem> selectedItems);

    void trackBulkRemoval(int selectedSize, ArrayList<SelectableListItem> selectedList);

    /** Stores the given rows' entries again (undo of a delete). */
    void deleteMoments(ArrayList<SelectableListItem> selectedItems);

    default void refresh() {
        render();
    }

    default void deleteItems(ArrayList<SelectableListItem> selected) {
        trackBulkRemoval(selected.size(), selected);
        deleteSelected(selected);
    }

    /** The message under the list; an action text other than -1 offers undo of the delete. */
    default void showSnackbar(View view, ArrayList<SelectableListItem> items, int messageRes, int actionRes) {
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG);
        if (actionRes != -1) {
            snackbar.setAction(actionRes, v -> {
                deleteMoments(items);
                refresh();
            });
        }
        snackbar.show();
    }

    abstract class Defaults {
        public static void bindViews(ViewPresenter presenter, View view, ArrayList list, int first, int second) {
            presenter.bindViews(view, list);
        }
    }
}
