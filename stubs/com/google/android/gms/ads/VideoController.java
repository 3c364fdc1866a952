// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads;

/** Playback state of an ad's video, reported to the lifecycle callbacks. */
public final class VideoController {
    public static final int PLAYBACK_STATE_PLAYING = 1;
    private static final int PLAYBACK_STATE_PAUSED = 2;

    private int playbackState = PLAYBACK_STATE_PAUSED;
    private boolean muted;
    private VideoLifecycleCallbacks callbacks;

    VideoController() {
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void play() {
        playbackState = PLAYBACK_STATE_PLAYING;
        if (callbacks != null) {
            callbacks.onVideoPlay();
        }
    }

    public void pause() {
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callbacks != null) {
            callbacks.onVideoPause();
        }
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    /** No video is ever loaded here. */
    public boolean hasVideoContent() {
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }
    }
}
