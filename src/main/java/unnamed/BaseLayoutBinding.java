/*
 * Abstract data-binding base for a layout with a header text, a guideline, an amount text and a
 * unit text; a subclass passes the four views it has looked up to the constructor, and the base
 * keeps them as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final TextView headerText;
    public final Guideline guideline;
    public final TextView amountText;
    public final TextView unitText;

    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView headerText
        , Guideline guideline
        , TextView amountText
        , TextView unitText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.guideline = guideline;
        this.amountText = amountText;
        this.unitText = unitText;
    }
}
