/*
 * Receives video lifecycle callbacks from the ads SDK, forwards each one to a listener as a Play,
 * Pause or End event, and tracks how many seconds have been played. The three callbacks share a
 * start time, a playing flag and the seconds reached at the last pause. Pausing saves the elapsed
 * seconds. Playing again backdates the start by that saved value. Ending resets the saved value to
 * zero, so the next play counts from the beginning.
 */
package com.philips.uicomponent.utils.gam;

import android.view.View;

import com.google.android.gms.ads.VideoController;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

import unnamed.DfpModel;
import kotlin.enums.EnumEntries;

public final class VideoControllerCallback extends VideoController.VideoLifecycleCallbacks {

    public interface AdEventListener {
        void onPlaybackChanged(PlaybackEvent event, int secondsPlayed, DfpModel model);

        void onNativeAdReady(DfpModel adModel, View loadedAdView);
    }


    public interface PlaybackListener {
        void onPlaybackEvent(PlaybackEvent playbackEvent);
    }

    public final PlaybackListener listener;

    public enum PlaybackEvent {
        Play, Pause, End;

        private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }

    public VideoControllerCallback(PlaybackListener videoCallback) {
        super();
        Intrinsics.checkNotNullParameter(videoCallback, "videoCallback");
        listener = videoCallback;
        playStartTime = DateTime.now();
    }


    public DateTime playStartTime;

    public boolean playing;

    public int pausedAtSeconds;

    /**
     * Whole seconds from playStartTime to now, with any fraction dropped; before any play callback
     * it counts from construction.
     */
    public final int getElapsedSeconds() {
        return Seconds.secondsBetween(playStartTime, DateTime.now()).getSeconds();
    }

    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public void onVideoEnd() {
        // The listener is told before the flag resets, so if the video was playing, isPlaying()
        // still returns true during the End notification.
        listener.onPlaybackEvent(PlaybackEvent.End);
        playing = false;
        pausedAtSeconds = 0;
    }

    @Override
    public void onVideoPause() {
        playing = false;
        pausedAtSeconds = getElapsedSeconds();

        listener.onPlaybackEvent(PlaybackEvent.Pause);
    }

    @Override
    public void onVideoPlay() {
        if (!playing) {
            playing = true;
            listener.onPlaybackEvent(PlaybackEvent.Play);

            // This backdates the start by the paused time so getElapsedSeconds stays cumulative.
            // For example, paused at 12 s and resumed, one second later it reads 13. It runs only
            // on that change, so a repeated play callback keeps the time played since the resume.
            playStartTime = DateTime.now().minusSeconds(pausedAtSeconds);
        }
    }
}
