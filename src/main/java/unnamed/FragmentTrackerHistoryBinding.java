/*
 * Builds the tracker history binding by looking up thirteen views by id and passing them to
 * SettingsFormBinding, and stores the model and ui state it is given. Nothing here reads those two
 * values: executeBindings is empty and the other hooks do nothing or return false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

/** Binding of fragment_tracker_history: a tracker's history list with its filter spinner. */
public class FragmentTrackerHistoryBinding extends SettingsFormBinding {
    public FragmentTrackerHistoryBinding(Object bindingComponent, View root) {
        // The argument order must match SettingsFormBinding's constructor. Each lookup is typed
        // only by inference, and an id the layout lacks yields null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.spinner),
                root.findViewById(R.id.rootLayout),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.actionView),
                root.findViewById(R.id.footerView),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.errorView),
                root.findViewById(R.id.listLayout),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.countView),
                root.findViewById(R.id.bottomLayout));
        setRootTag(root);
    }

    /**
     * Both are public fields, and in this class only setModel and setUiState write them, with no
     * rebind scheduled.
     */
    public BindableMarker model;
    public TemperatureHeaders uiState;

    @Override
    public void setModel(BindableMarker model) {
        this.model = model;
    }

    @Override
    public void setUiState(TemperatureHeaders uiState) {
        this.uiState = uiState;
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
        // setVariable handles no id, so the model and ui state can be set only through their own
        // setters.
        return false;
    }
}
