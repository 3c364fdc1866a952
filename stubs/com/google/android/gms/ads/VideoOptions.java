// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public Builder setCustomControlsRequested(boolean requested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
