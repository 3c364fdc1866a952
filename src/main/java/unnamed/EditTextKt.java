package unnamed;

import android.widget.EditText;

public abstract class EditTextKt {
    /**
     * 6 is EditorInfo.IME_ACTION_DONE and raw type 1 is InputType.TYPE_CLASS_TEXT.
     */
    public static final void configureDoneInput(EditText editText) {
        Intrinsics.g(editText, "<this>");
        editText.setImeOptions(6);
        editText.setRawInputType(1);
    }
}
