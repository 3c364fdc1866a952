package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of layout_bottom_sheet: an opt-in prompt's text and its allow and dismiss buttons. */
public abstract class LayoutBottomSheetBinding extends ViewDataBinding {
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
}
