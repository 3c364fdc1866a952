package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's modal "please wait" dialog: a spinner with a message, shown while a sign-in, an
 * upload, an export or a deletion runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setIndeterminate(true);
    }

    /** A dialog with the given title and message, not yet shown. */
    public static LoadingDialog create(Context context, CharSequence title, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    /** Creates the dialog and shows it. */
    public static LoadingDialog show(Context context, CharSequence title, CharSequence message) {
        LoadingDialog dialog = create(context, title, message);
        dialog.show();
        return dialog;
    }
}
