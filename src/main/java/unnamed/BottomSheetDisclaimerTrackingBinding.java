/*
 * Holds the OK button that the data binding library finds, set once in the constructor and marked
 * never null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of layout_bottom_sheet_disclaimer_tracking: the medical disclaimer's OK button. */
public abstract class BottomSheetDisclaimerTrackingBinding extends ViewDataBinding {
    @NonNull
    public final Button okButton;

    public BottomSheetDisclaimerTrackingBinding(Object bindingComponent, View root, int localFieldCount, Button okButton) {
        // The ViewDataBinding setup runs before the button is stored.
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
    }
}
