/*
 * Maps an integer player state to a playback event: 1 gives Play, 2 gives Pause, and every other
 * value gives End.
 */
package com.philips.uicomponent.utils.gam;

public abstract class PlaybackEventMapper {

    public static final VideoControllerCallback.PlaybackEvent fromPlayerState(int playerState) {
        switch (playerState) {
            case 1:
                return VideoControllerCallback.PlaybackEvent.Play;

            case 2:
                return VideoControllerCallback.PlaybackEvent.Pause;

            case 3:
                return VideoControllerCallback.PlaybackEvent.End;

            // The default also returns End, so no input ever yields null.
            default:
                return VideoControllerCallback.PlaybackEvent.End;
        }
    }
}
