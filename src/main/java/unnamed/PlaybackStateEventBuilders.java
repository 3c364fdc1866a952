/*
 * Each call returns a new, empty PlaybackStateEvent.Builder from android.media.metrics.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventBuilders {
    public static PlaybackStateEvent.Builder createBuilder () {
        return new PlaybackStateEvent.Builder();
    }
}
