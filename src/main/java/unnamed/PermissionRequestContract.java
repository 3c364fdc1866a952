/*
 * Activity result contract for one permission. The input string is wrapped in a one-element array
 * for the multiple-permission request intent, and a permission already granted returns a
 * synchronous true. Otherwise the returned grant results are parsed into a Boolean.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PermissionRequestContract extends ResultContract {
    @Override 
    public Intent intentFor(Context context, Object obj) {
        return createIntent(context, (String) obj);
    }

    @Override 
    public ResultContract.SynchronousResult synchronousResultFor(Context context, Object obj) {
        return getSynchronousResult(context, (String) obj);
    }

    public Intent createIntent(Context context, String input) {
        return MultiplePermissionsContract.Companion.createRequestIntent(new String[]{input});
    }

    public ResultContract.SynchronousResult getSynchronousResult(Context context, String input) {
        // 0 is the granted value of a permission check. Returning null means there is no shortcut,
        // so the request is launched.
        if (ContextPermissions.checkSelfPermission(context, input) == 0) {
            return new ResultContract.SynchronousResult(Boolean.TRUE);
        }
        return null;
    }

    @Override 
    public Boolean parseResult(int resultCode, Intent intent) {
        int[] grantResults;
        // -1 is the success result code, so a missing intent or any other code yields false.
        if (intent == null || resultCode != -1) {
            return false;
        }
        if ((grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) == null) {
            return false;
        }
        boolean granted = false;
        // Becomes true as soon as any entry equals 0, the granted value. An empty array stays
        // false.
        for (int i : grantResults) {
            if (i == 0) {
                granted = true;
                break;
            }
        }
        return granted;
    }
}
