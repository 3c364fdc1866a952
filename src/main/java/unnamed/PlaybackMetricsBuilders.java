package unnamed;

import android.media.metrics.PlaybackMetrics;

/** Static utility method for creating playback metrics builders. */
public abstract class PlaybackMetricsBuilders {
  /**
   * PlaybackMetrics requires API 31, so callers must check the SDK level first.
   */
  public static PlaybackMetrics.Builder newBuilder() {
    return new PlaybackMetrics.Builder();
  }
}
