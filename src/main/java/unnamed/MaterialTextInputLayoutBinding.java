/*
 * Wraps a text input layout and its edit text, located by the id map, behind the HeaderView
 * setters. The icon and hint go to the layout, the text goes to and comes from the edit text, and
 * each keystroke notifies the including form. All values are applied directly, so the binding
 * hooks do nothing and nothing is ever pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;

/** The text field of material_text_input_layout; the hint and icon are set by the including form. */
public class MaterialTextInputLayoutBinding extends HeaderView {
    /**
     * Slot 0 of the bindings array is the root TextInputLayout, and slot 1 is the edit text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_input_edit_text, 1);
    }

    public MaterialTextInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MaterialTextInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputLayout) bindings[0], (TextInputEditText) bindings[1]);
        inputLayout.setTag(null);
        setRootTag(root);
        // Typing tells the including form's two-way text binding (property 91, its text attribute).
        TextViewUtils.setTextWatcher(editText, null, null, null, () -> notifyPropertyChanged(91));
    }

    @Override
    public void setIconRes(int iconRes) {
        inputLayout.setStartIconDrawable(iconRes);
    }

    @Override
    public void setTextRes(int textRes) {
        inputLayout.setHint(textRes);
    }

    @Override
    public void setHint(int hintRes) {
        inputLayout.setHint(hintRes);
    }

    @Override
    public void setText(String text) {
        // Writing only a different value keeps the cursor where the user left it and stops a
        // two-way round trip from firing the watcher again. For example, a current "abc" with text
        // "abc", or an empty field with null, sets nothing.
        if (!String.valueOf(editText.getText()).equals(text == null ? "" : text)) {
            editText.setText(text);
        }
    }

    @Override
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
