package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Binding base of dpui_layout_list_item_button: a list row's button and the label beside it. */
public abstract class AbstractButtonPairBinding extends ViewDataBinding {
    /**
     * Keeps a list row's material button and the text view beside it. The concrete binding passes
     * both in through the constructor, together with the root and the local field count that
     * ViewDataBinding takes.
     */
    public final MaterialButton firstButton;
    /**
     * Despite its name, this is a plain TextView, not a button.
     */
    public final TextView secondButton;

    public AbstractButtonPairBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton firstButton, TextView secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
