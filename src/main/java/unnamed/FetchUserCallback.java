/*
 * Receives the result of a background Parse fetch and reports back through the
 * OnDeleteRequestListener's onError, skipping the report once the activity is finishing. done, the
 * Parse GetCallback entry point, simply delegates to onFetched.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class FetchUserCallback implements GetCallback<ParseObject> {
    public final FragmentActivity activity;
    public final OnDeleteRequestListener callback;

    public FetchUserCallback(FragmentActivity activity, OnDeleteRequestListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onFetched(ParseObject parseObject, ParseException e) {
        if (!this.activity.isFinishing()) {
            this.callback.onError(e);
        }
    }

    @Override
    public void done(ParseObject obj, ParseException th) {
        onFetched(obj, th);
    }
}
