/*
 * Keeps references to a bottom sheet's description text and its two buttons, found once by id when
 * the binding is built. The binding has no variables and writes nothing to these views, so any
 * text or click behaviour has to be set on the fields from outside.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** Binding of layout_bottom_sheet: an opt-in prompt's text and its allow and dismiss buttons. */
public class LayoutBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final Button btnAllow;
    @NonNull
    public final Button btnDismiss;

    public LayoutBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDescription, Button btnAllow, Button btnDismiss) {
        super(bindingComponent, root, localFieldCount);
        this.tvDescription = tvDescription;
        this.btnAllow = btnAllow;
        this.btnDismiss = btnDismiss;
    }

    public LayoutBottomSheetBinding(Object bindingComponent, View root) {
        // findViewById searches root and its descendants, so the three ids must exist in the
        // inflated layout or the matching field is null.
        this(bindingComponent, root, 0, root.findViewById(R.id.tvDescription), root.findViewById(R.id.btnAllow),
                root.findViewById(R.id.btnDismiss));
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
