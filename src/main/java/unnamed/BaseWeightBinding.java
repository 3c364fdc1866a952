/*
 * Keeps the four views of one weight tile in final fields, which the data binding library finds
 * and passes in. Each is set once in the constructor, and the class declares no binding variable.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of one tile of the parent's weight summary (layout_my_weight_tiles): label, value, date. */
public abstract class BaseWeightBinding extends ViewDataBinding {
    public final ConstraintLayout tileLayout;
    public final TextView tileLabel;
    public final TextView value;
    public final TextView weightDate;

    public BaseWeightBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout tileLayout,
                             TextView tileLabel, TextView value, TextView weightDate) {
        // The ViewDataBinding setup runs before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.tileLayout = tileLayout;
        this.tileLabel = tileLabel;
        this.value = value;
        this.weightDate = weightDate;
    }
}
