/*
 * Builds the relogin screen's binding by looking up seven views under the root by id and passing
 * them to DetailScrollBinding, and keeps any view model it is given. The rebind hooks are all
 * empty or return false, so no view is ever written from the view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.hp.babyapp.R;

/** Binding of fragment_relogin: the sign-in-again screen. */
public class FragmentReloginBinding extends DetailScrollBinding {
    public FragmentReloginBinding(Object bindingComponent, View root) {
        // findViewById returns null for an id the inflated layout lacks, and that null is passed
        // on as it is.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.valueText),
                root.findViewById(R.id.statusIcon),
                root.findViewById(R.id.footerText));
        setRootTag(root);
    }

    public VaccineFragmentActions viewModel;

    @Override
    public void setViewModel(VaccineFragmentActions viewModel) {
        // The view model is only stored. Because executeBindings is empty, setting it changes no
        // view.
        this.viewModel = viewModel;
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
