package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** The growth variant of the amount field (custom_layout_amount_growth): title and value. */
public abstract class GrowthBinding extends InputFieldBinding {

    public GrowthBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, TextView titleView) {
        super(bindingComponent, root, localFieldCount, editText, titleView);
    }
}
