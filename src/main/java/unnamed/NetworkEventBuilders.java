/*
 * Returns a new, empty android.media.metrics NetworkEvent.Builder on each call.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilders {
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
