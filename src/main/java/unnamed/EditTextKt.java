/*
 * Extension helper that sets an EditText's keyboard action to Done and its raw input type to plain
 * text.
 */
package unnamed;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public abstract class EditTextKt {
    public static final void configureDoneInput(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }
}
