package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.philips.uicomponent.utils.gam.VideoControllerCallback
import com.philips.uicomponent.utils.gam.VideoPlaybackController
import com.philips.uicomponent.widgets.DPUIButton

/**
 * Binds a native video ad card and receives its playback events.
 */
class VideoCardViewHolder(cardModel: CardModel3, val parent: ViewGroup) : CardViewHolder(
    ResourceIds.dpui_layout_card_video,
    parent,
    cardModel
), VideoControllerCallback.PlaybackListener {

    override var cardModel: CardModel3 = cardModel
    var videoCallback: VideoControllerCallback? = null

    val mediaViewTag = "mediaView"
    val mediaController = VideoPlaybackController()
    val stubBinder = StubHelper()

    /**
     * A model that is not a VideoCardModel, or has no native ad, only gets executePendingBindings.
     */
    override fun bindCard(cardModel: CardModel3) {
        val binding = binding ?: return
        val videoCard = cardModel as? VideoCardModel
        if (videoCard != null) {
            // The callback must exist before it is registered below. It is only created when the
            // card has a videoCallback.
            createVideoCallback(videoCard)
            videoCard.dfpModel.adWrapper?.nativeAd?.let { ad ->
                ad.mediaContent?.videoController?.apply {
                    setVideoLifecycleCallbacks(videoCallback)
                }
                mediaController.videoController = ad.mediaContent?.videoController

                binding.gamAd = mediaController
                // The aspect ratio string is also used as a ConstraintLayout dimensionRatio, such
                // as "16:9".
                videoCard.setAspectRatio(videoCard.dfpModel.aspectRatio)
                binding.headerView.bodyView.visibility = View.GONE

                applyTopMargin(binding)
                setDimensionRatio(videoCard.dfpModel.aspectRatio)

                attachNativeAd(ad)

                (cardModel as? VideoCardModel)?.let { card ->
                    card.buttons[DPUIButton.Type.Primary]?.apply {
                        action = VideoCardActionHandler(card, binding)
                    }
                }

                this.cardModel = videoCard
                binding.viewModel = videoCard
                stubBinder.bindStub(this.binding?.detailsView?.viewStubHolder?.stub, cardModel)
            }
        }
        binding.executePendingBindings()
    }

    override fun onViewBound(view: View) {
        binding?.viewModel?.clickHandler?.onViewClick(view)
    }

    fun createVideoCallback(card: VideoCardModel) {
        if (card.videoCallback != null) {
            videoCallback = VideoControllerCallback(this)
        }
    }

    fun attachNativeAd(ad: NativeCustomFormatAd) {
        val binding = this.binding ?: return
        val container = binding.dpuiVideoCardMediaLayout
        val view = container.findViewWithTag<View>(mediaViewTag)
                as? FrameLayout

        // A recycled holder still has the previous ad's MediaView, so it is cleared before the new
        // one is added.
        view?.removeAllViews()
        container.removeAllViews()

        val mediaView = MediaView(container.context)
        mediaView.tag = mediaViewTag
        mediaView.setMediaContent(ad.mediaContent)

        container.addView(mediaView)
        binding.detailsView.headerView.setOnClickListener {
            mediaController.togglePlayback()
        }

        // Autoplay goes through the same toggle that the header tap uses.
        if ((cardModel as VideoCardModel).videoAdFormatting.isAutoPlayEnabled) {
            mediaController.togglePlayback()
        }
    }

    fun applyTopMargin(binding: ItemDetailBinding) {
        (binding.actionView.sectionView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The params are reassigned so the new margin takes effect.
            topMargin = binding.actionView.sectionView.resources.getDimensionPixelSize(DimenIds.dpui_card_view_spacing)
            binding.actionView.sectionView.layoutParams = this
        }
    }

    fun setDimensionRatio(aspectRatio: String) {
        val binding = this.binding ?: return
        (binding.detailsView.headerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            dimensionRatio = aspectRatio
        }.also {
            binding.detailsView.headerView.layoutParams = it
        }
    }

    /**
     * Play reports 0 seconds, Pause reports the elapsed seconds, End reports the full video
     * length, and other events report 0. The screen is kept on only while playing.
     */
    override fun onPlaybackEvent(playbackEvent: VideoControllerCallback.PlaybackEvent) {
        val activity = itemView.context as? Activity
        val window = activity?.window
        var secondsPlayed = 0
        when (playbackEvent) {
            VideoControllerCallback.PlaybackEvent.Play -> {
                binding?.group?.visibility = View.VISIBLE
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoControllerCallback.PlaybackEvent.Pause -> {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                secondsPlayed = videoCallback?.getElapsedSeconds() ?: 0
            }
            VideoControllerCallback.PlaybackEvent.End -> {
                // End is forwarded to the controller before the overlay group is hidden.
                mediaController.postPlaybackEvent(playbackEvent)
                binding?.group?.visibility = View.GONE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val card = (cardModel as? VideoCardModel)
                secondsPlayed = card?.dfpModel?.videoLength ?: 0
            }
            else -> {
            }
        }

        (cardModel as? VideoCardModel)?.videoCallback?.onPlaybackChanged(
            playbackEvent = playbackEvent,
            secondsPlayed = secondsPlayed,
            dfpModel = (cardModel as VideoCardModel).dfpModel
        )

    }

    /**
     * Clicks do nothing. When used as a chip action, it reports the ad as ready together with the
     * card's root view.
     */
    class VideoCardActionHandler(
        val card: VideoCardModel, val binding: ItemDetailBinding
    ) : View.OnClickListener, (BaseChipCard) -> Unit {
        override fun onClick(view: View) {

        }

        override fun invoke(p1: BaseChipCard) {
            card.videoCallback?.onNativeAdReady(card.dfpModel, binding.root)
        }

    }
}
