/*
 * Binds the chart tooltip layout: the inflated root becomes the background box, and its
 * tooltipText child becomes the text. The static inflate builds the view tree and this binding
 * together with no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** The chart tooltip (custom_marker_view): a background box holding the tooltip text. */
public final class CustomMarkerViewBinding extends ViewDataBinding {
    public final RelativeLayout tooltipBackground;
    public final TextView tooltipText;

    public CustomMarkerViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a RelativeLayout, or this cast throws.
        this.tooltipBackground = (RelativeLayout) root;
        this.tooltipText = root.findViewById(R.id.tooltipText);
        setRootTag(root);
    }

    public static CustomMarkerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent. The root is then added by hand, so when attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomMarkerViewBinding(null, root);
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
