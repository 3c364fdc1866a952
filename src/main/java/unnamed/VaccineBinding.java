/*
 * Extends the input-field binding with the box's container and subtitle views; the edit text and
 * title are passed up to InputFieldBinding's constructor.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The default amount field (custom_layout_amount): a tappable box with title, value and unit. */
public abstract class VaccineBinding extends InputFieldBinding {
    public final ConstraintLayout constraintLayout;
    public final TextView subtitleView;

    public VaccineBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout,
            EditText editText, TextView titleView, TextView subtitleView) {
        // Java runs the parent constructor first, so the edit text and title go up before this
        // class stores its own two views.
        super(bindingComponent, root, localFieldCount, editText, titleView);
        this.constraintLayout = constraintLayout;
        this.subtitleView = subtitleView;
    }
}
