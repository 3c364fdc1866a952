package unnamed;

import android.view.View;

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

    public void setProfile(ChildProfileFragment profile) {
        this.profile = profile;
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
