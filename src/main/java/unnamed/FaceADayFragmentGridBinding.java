/*
 * Binds the empty state of a face-a-day grid page to an item controller by hand. The constructor
 * looks up the views once. setItemController stores the controller, marks the binding dirty and
 * requests a rebind. executeBindings then copies the controller's title and subtitle into the text
 * views and wires both click handlers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;

/**
 * Binding of face_a_day_fragment_grid: the grid and the empty state of a face-a-day page. The item
 * controller's title is the action button's text, its subtitle the second action (play).
 */
public class FaceADayFragmentGridBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View emptyStateView;
    public final TextView emptyStateSubtitle;
    public final View emptyStateButton;
    public final TextView emptyStateButtonText;
    private FaceADayItemController itemController;
    private boolean dirty;

    public FaceADayFragmentGridBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyStateView = root.findViewById(R.id.empty_state_view);
        emptyStateSubtitle = root.findViewById(R.id.empty_state_subtitle);
        emptyStateButton = root.findViewById(R.id.empty_state_button);
        emptyStateButtonText = root.findViewById(R.id.text);
        setRootTag(root);
    }

    public FaceADayItemController getItemController() {
        return itemController;
    }

    public void setItemController(FaceADayItemController controller) {
        itemController = controller;
        // Set before requesting the rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        FaceADayItemController controller = itemController;
        // With no controller, the views keep whatever text and listeners they already had.
        if (controller == null) {
            return;
        }
        emptyStateButtonText.setText(controller.getTitle());
        emptyStateSubtitle.setText(controller.getSubtitle());
        // The method references capture this controller; a later controller replaces them on the
        // next rebind.
        emptyStateButton.setOnClickListener(controller::onViewClick);
        emptyStateSubtitle.setOnClickListener(controller::onPlayClicked);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted, so the controller can only be set through
        // setItemController.
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
