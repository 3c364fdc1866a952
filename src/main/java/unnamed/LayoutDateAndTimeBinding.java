/*
 * Abstract binding for a date-and-time field that keeps three TextView references supplied by a
 * subclass at construction and passes localFieldCount to ViewDataBinding unchanged. It declares no
 * bindable variables of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The date-and-time field (custom_layout_date_and_time): its title, the date and the time. */
public abstract class LayoutDateAndTimeBinding extends ViewDataBinding {
    public final TextView unitText;
    public final TextView headerText;
    public final TextView amountText;

    public LayoutDateAndTimeBinding(Object bindingComponent, View root, int localFieldCount, TextView unitText,
            TextView headerText, TextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.unitText = unitText;
        this.headerText = headerText;
        this.amountText = amountText;
    }
}
