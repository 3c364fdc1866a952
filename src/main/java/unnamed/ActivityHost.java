/*
 * Exposes a host Activity and a way to start an activity for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    void startActivityForResult(Intent actIntent, int received);
}
