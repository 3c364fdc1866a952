package unnamed

import com.philips.uicomponent.utils.gam.VideoControllerCallback

/** The analytics label of a video playback event, in the words the media events use. */
object PlaybackEventTags {
    fun labelOf(playbackEvent: VideoControllerCallback.PlaybackEvent): String = when (playbackEvent) {
        VideoControllerCallback.PlaybackEvent.Play -> "Started"
        VideoControllerCallback.PlaybackEvent.Pause -> "Paused"
        VideoControllerCallback.PlaybackEvent.End -> "Ended"
    }
}
