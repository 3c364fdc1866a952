/*
 * Drives play/pause and mute on an optional ads VideoController and keeps two observable icon
 * fields in step for data binding. Each toggle acts on the controller at once, then posts a
 * playback event. That event, 100 ms later, refreshes the play icon from the event itself and the
 * mute icon from the controller's mute state at that moment. A pendingAutoplay flag, set when a
 * toggle pauses and cleared when one plays, decides whether the play drawable appears. Every
 * action is skipped while the controller is null.
 */
package com.philips.uicomponent.utils.gam;

import android.os.Handler;

import androidx.databinding.ObservableField;

import com.google.android.gms.ads.VideoController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DrawableIds2;

/**
 * Simplifies keeping track of playback state.
 */
public final class VideoPlaybackController {
    public final ObservableField playIcon;

    public final ObservableField muteIcon;
    public boolean pendingAutoplay;

    public VideoController videoController;

    public VideoPlaybackController(VideoController videoController) {
        super();
        this.videoController = videoController;
        this.playIcon = new ObservableField(0);
        this.muteIcon = new ObservableField(DrawableIds2.dpui_ic_mute);
    }

    public final ObservableField getMuteIcon() {
        return this.muteIcon;
    }

    public final ObservableField getPlayIcon() {
        return this.playIcon;
    }

    public final boolean isPendingAutoplay() {
        return this.pendingAutoplay;
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Fills in the default for togglePlayback: when bit 1 of defaults is set, z is replaced with
     * false; marker is not read.
     */
    public static void togglePlaybackDefault(VideoPlaybackController controller, boolean z, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            z = false;
        }
        controller.togglePlayback(z);
    }

    public final void togglePlayback(boolean pendingAutoplay) {
        VideoController videoController = this.videoController;
        if (videoController != null) {
            // State 1 is the one toggled to paused; any other state starts playback.
            if (videoController.getPlaybackState() == 1) {
                videoController.pause();
                postPlaybackEvent(VideoControllerCallback.PlaybackEvent.Pause);
                // The caller's flag is stored only on pause, so it decides which icon the delayed
                // update shows.
                this.pendingAutoplay = pendingAutoplay;
                return;
            }
            videoController.play();
            postPlaybackEvent(VideoControllerCallback.PlaybackEvent.Play);
            this.pendingAutoplay = false;
        }
    }

    public final void toggleMute() {
        VideoController videoController = this.videoController;
        if (videoController != null) {
            if (videoController.isMuted()) {
                videoController.mute(false);
            } else {
                videoController.mute(true);
            }
            // Muting has no playback event of its own, so the current state is mapped to one to
            // trigger the delayed icon refresh.
            postPlaybackEvent(PlaybackEventMapper.fromPlayerState(videoController.getPlaybackState()));

        }
    }

    public final void postPlaybackEvent(VideoControllerCallback.PlaybackEvent playbackEvent) {
        Intrinsics.checkNotNullParameter(playbackEvent, "playbackEvent");
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; mute state is read when the runnable fires, not now.
        new Handler().postDelayed(() -> VideoPlaybackController.updateIconsAfterDelay(VideoPlaybackController.this, playbackEvent), 100L);
    }

    public static final void updateIconsAfterDelay(VideoPlaybackController this$0, VideoControllerCallback.PlaybackEvent $playbackEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($playbackEvent, "$playbackEvent");
        VideoController videoController = this$0.videoController;
        // If the controller was cleared during the delay, both icons keep their previous values.
        if (videoController != null) {
            this$0.updatePlayIcon($playbackEvent);
            this$0.updateMuteIcon(videoController.isMuted());
        }
    }

    public final void updatePlayIcon(VideoControllerCallback.PlaybackEvent playbackEvent) {
        switch (playbackEvent) {
            case Play:
                this.playIcon.set(0);
                break;

            // Pause, and End through the default branch, show the play drawable only when an
            // autoplay is pending, otherwise 0.
            case Pause:
                this.playIcon.set(pendingAutoplay ? DrawableIds2.dpui_ic_play : 0);
                break;

            default:
                this.playIcon.set(pendingAutoplay ? DrawableIds2.dpui_ic_play : 0);
                break;
        }
    }

    public final void updateMuteIcon(boolean isMuted) {
        if (isMuted) {
            this.muteIcon.set(DrawableIds2.dpui_ic_mute);
        } else {
            this.muteIcon.set(DrawableIds2.dpui_ic_unmute);
        }

    }


    /**
     * Bit 1 of defaults swaps the given controller for null.
     */
    public VideoPlaybackController(VideoController videoController, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaults & 1) != 0 ? null : videoController);
    }
}
