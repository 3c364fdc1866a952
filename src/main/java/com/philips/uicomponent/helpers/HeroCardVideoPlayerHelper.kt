/*
 * Plays a hero card's looping video in a PlayerView through a single ExoPlayer that is built at
 * construction. bindHeroCard picks the card and its media, and startPlayback either resumes or
 * prepares the media. The listener callback hides the view and releases the player on error.
 */
package com.philips.uicomponent.helpers

import android.content.Context
import android.os.Build
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.philips.uicomponent.constants.DPUICardType
import java.lang.ref.WeakReference
import unnamed.BlurRenderState
import unnamed.CardVisibilityHelper
import unnamed.HeroCardModel
import unnamed.HeroCardVideoPlayerManager

/**
 * Plays the video of hero cards, reusing the prepared media item when the same video is bound again.
 */
class HeroCardVideoPlayerHelper(val contextRef: WeakReference<Context>?) : Player.Listener {
    private var playerView: PlayerView? = null
    private var sdk31Helper: BlurRenderState? = null
    private val cardVisibilityHelper: CardVisibilityHelper by lazy {
        CardVisibilityHelper()
    }
    private var mediaItem: MediaItem? = null
    private var prepared = false

    private var player: ExoPlayer? = null

    init {
        // A player is built only if the context is still reachable. Otherwise, isPlayerMissing
        // reports true and binding does nothing.
        contextRef?.get()?.let {
            player = ExoPlayer.Builder(it).build()
            player?.addListener(this)
        }

        // BlurRenderState is created only on Android 12 (S) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sdk31Helper = BlurRenderState()
        }
    }

    fun startPlayback(
        playerView: PlayerView,
        exoPlayer: ExoPlayer,
        coverImageUri: MediaItem
    ) {
        playerView.player = exoPlayer
        // Media counts as the same when only the last path segment of the URI matches. The same
        // media resumes without preparing again, but only after an earlier prepare.
        if (prepared && mediaItem?.localConfiguration?.uri?.lastPathSegment
            == coverImageUri.localConfiguration?.uri?.lastPathSegment
        ) {
            exoPlayer.play()
        } else {
            mediaItem = coverImageUri
            exoPlayer.setMediaItem(coverImageUri)
            // With playWhenReady set, playback starts as soon as prepare finishes. REPEAT_MODE_ONE
            // loops the video.
            exoPlayer.playWhenReady = true
            prepared = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.prepare()
        }
    }

    fun isPlayerMissing() = player == null

    /**
     * Cards of any other type are ignored. A null player or a null media conversion also leaves
     * the view untouched.
     */
    fun bindHeroCard(heroCardModel: HeroCardModel, playerView: PlayerView) {
        if (heroCardModel.dpuiCardType == DPUICardType.HeroCard) {
            this.playerView = playerView

            player?.let {
                heroCardModel.coverImageRes.toMediaItem()?.let { coverImageUri ->
                    playerView.visibility = View.VISIBLE
                    startPlayback(playerView, it, coverImageUri)
                }
            }
        }
    }

    /**
     * The view is hidden before the player is released, so no empty player is shown. The manager
     * is notified last.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerView?.visibility = View.GONE
        player?.release()
        HeroCardVideoPlayerManager.onVideoError()
    }
}
