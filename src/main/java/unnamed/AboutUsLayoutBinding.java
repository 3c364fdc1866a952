/*
 * Keeps direct references to the about-us screen's app-name and version text views, looked up once
 * by id when the binding is built. No variables or observable fields are bound, so every binding
 * hook below does nothing or returns false, and callers set the texts on the views themselves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** Binding of about_us_layout: the app name and the version line of the about-us screen. */
public class AboutUsLayoutBinding extends ViewDataBinding {
    public final TextView appNameText;
    public final TextView versionText;

    public AboutUsLayoutBinding(Object bindingComponent, View root) {
        // Zero local fields, since this layout observes nothing.
        super(bindingComponent, root, 0);
        this.appNameText = root.findViewById(R.id.tv_about_us_app_name);
        this.versionText = root.findViewById(R.id.tv_about_us_version);
        // Tags the root view with this binding, so the binding can be found again from the view.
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
