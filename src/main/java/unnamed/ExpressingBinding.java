/*
 * Adds the layout's ConstraintLayout to the edit text and title that InputFieldBinding holds.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The expressing variant of the amount field (custom_layout_amount_expressing): a tappable box. */
public abstract class ExpressingBinding extends InputFieldBinding {
    public final ConstraintLayout constraintLayout;

    public ExpressingBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout,
            EditText editText, TextView titleView) {
        // The edit text and title go to the parent; only the ConstraintLayout is kept here.
        super(bindingComponent, root, localFieldCount, editText, titleView);
        this.constraintLayout = constraintLayout;
    }
}
