/*
 * Dialog fragment whose dialog is a ThemedDialog built with the fragment's theme. DialogFragment's
 * style constants are applied to that dialog through supportRequestWindowFeature. Any other kind
 * of dialog is left to the superclass.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    public ThemedDialogFragment() {
    }

    /**
     * The id is handed to DialogFragment as its content layout.
     */
    public ThemedDialogFragment(int themedLayoutId) {
        super(themedLayoutId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThemedDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof ThemedDialog) {
            ThemedDialog themedDialog = (ThemedDialog) dialog;
            // STYLE_NO_TITLE and STYLE_NO_FRAME only drop the title. STYLE_NO_INPUT also makes the
            // window neither focusable nor touchable. STYLE_NORMAL leaves the dialog unchanged.
            switch (style) {
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    themedDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;

                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    themedDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
