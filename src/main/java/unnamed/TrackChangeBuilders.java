/*
 * Creates a new TrackChangeEvent.Builder from the given int on each call.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeBuilders {
    public static TrackChangeEvent.Builder trackChangeBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }
}
