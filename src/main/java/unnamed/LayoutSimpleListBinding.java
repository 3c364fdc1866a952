package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.profile.ChildProfileFragment;

/** Binding of a simple list screen (fragment_profile_screen): its one list. */
public class LayoutSimpleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /** The child profile screen the layout's actions go to; other list screens leave it null. */
    private ChildProfileFragment profile;

    public LayoutSimpleListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
    }

    public ChildProfileFragment getProfile() {
        return profile;
    }

    /**
     * The child profile screen shows its action button: delete for a saved child, save for one
     * being added. Other list screens keep it hidden.
     */
    public void setProfile(ChildProfileFragment profile) {
        this.profile = profile;
        Button actionButton = getRoot().findViewById(R.id.profile_action_button);
        actionButton.setVisibility(profile != null ? View.VISIBLE : View.GONE);
        if (profile != null) {
            actionButton.setText(profile.getTitleResId() == R.string.child ? R.string.delete_child_profile : R.string.save);
            actionButton.setOnClickListener(view -> profile.saveOrDelete());
        }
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
