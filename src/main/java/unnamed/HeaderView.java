package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of material_text_input_layout, a labelled text field included by the forms (questions,
 * appointment, vaccine, baby details): its hint, its icon and its text.
 */
public abstract class HeaderView extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public final TextInputEditText editText;

    protected HeaderView(Object bindingComponent, View root, int localFieldCount, TextInputLayout inputLayout,
            TextInputEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setTextRes(int textRes);

    public abstract void setHint(int hintRes);

    public abstract void setText(String text);

    public abstract String getText();
}
