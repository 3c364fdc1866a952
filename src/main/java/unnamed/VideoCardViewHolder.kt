/*
 * Shows a native custom-format video ad in a card and relays its playback events. bindCard gives
 * the ad's video controller to mediaController, adjusts margin and aspect ratio, and
 * attachNativeAd puts a fresh MediaView in the container. Playback events reach onPlaybackEvent
 * through a VideoControllerCallback built with this holder as listener. That method toggles the
 * screen-on flag and forwards each event, with seconds played, to the card's own videoCallback.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.hp.babyapp.R
import com.philips.uicomponent.utils.gam.VideoControllerCallback
import com.philips.uicomponent.utils.gam.VideoPlaybackController
import com.philips.uicomponent.widgets.DPUIButton

class VideoCardViewHolder(cardModel: BaseCard, val parent: ViewGroup) : CardViewHolder(
    R.layout.dpui_layout_card_video,
    parent,
    cardModel
), VideoControllerCallback.PlaybackListener {

    private var cardModel: BaseCard = cardModel
    /**
     * Set only when the bound card has its own videoCallback. bindCard registers it on the ad's
     * video controller.
     */
    var videoCallback: VideoControllerCallback? = null

    /**
     * Lets a rebind find the MediaView added by an earlier bind.
     */
    val mediaViewTag = "mediaView"
    val mediaController = VideoPlaybackController(null)
    val stubBinder = StubHelper()

    /**
     * A model that is not a VideoAdCard, or has no native ad, only gets executePendingBindings.
     */
    override fun bindCard(cardModel: BaseCard) {
        val binding = getBinding<ItemDetailBinding>() ?: return
        val videoCard = cardModel as? VideoAdCard
        if (videoCard != null) {
            createVideoCallback(videoCard)
            videoCard.dfpModel.adWrapper?.nativeAd?.let { ad ->
                ad.mediaContent?.videoController?.apply {
                    setVideoLifecycleCallbacks(videoCallback)
                }
                mediaController.videoController = ad.mediaContent?.videoController

                binding.gamAd = mediaController
                videoCard.setAspectRatio(videoCard.dfpModel.aspectRatio)
                binding.header.root.visibility = View.GONE

                applyTopMargin(binding)
                setDimensionRatio(videoCard.dfpModel.aspectRatio)

                // attachNativeAd casts cardModel to VideoAdCard, so the card must be stored before
                // that call.
                this.cardModel = videoCard
                attachNativeAd(ad)

                (cardModel as? VideoAdCard)?.let { card ->
                    (card.buttonsMap[DPUIButton.Type.Primary] as? DPUIButton)?.apply {
                        // When invoked, the primary button's action passes the ad model and the
                        // binding root to the card's videoCallback.
                        action = VideoCardActionHandler(card, binding)
                    }
                }

                this.cardModel = videoCard
                binding.viewModel = videoCard
                stubBinder.inflateStub(binding.media.chartStub.viewStub, cardModel)
            }
        }
        binding.executePendingBindings()
    }

    override fun onViewBound(view: View) {
        getBinding<ItemDetailBinding>()?.viewModel?.clickHandler?.onViewClick(view)
    }

    override fun getCardModel(): BaseCard = cardModel

    override fun configureCard(cardModel: BaseCard) {
        this.cardModel = cardModel
    }

    /**
     * If the card has no callback, the field keeps its previous value.
     */
    fun createVideoCallback(card: VideoAdCard) {
        if (card.videoCallback != null) {
            videoCallback = VideoControllerCallback(this)
        }
    }

    /**
     * Clears the tagged view and the container and adds a new tagged MediaView showing the ad's
     * media. A tap on the media area calls togglePlayback(false), and with autoplay enabled that
     * call is also made at once.
     */
    fun attachNativeAd(ad: NativeCustomFormatAd) {
        val binding = getBinding<ItemDetailBinding>() ?: return
        val container = binding.container
        val view = container.findViewWithTag<View>(mediaViewTag)
                as? FrameLayout

        view?.removeAllViews()
        container.removeAllViews()

        val mediaView = MediaView(container.context)
        mediaView.tag = mediaViewTag
        mediaView.setMediaContent(ad.mediaContent)

        container.addView(mediaView)
        binding.media.root.setOnClickListener {
            mediaController.togglePlayback(false)
        }

        if ((cardModel as VideoAdCard).videoAdFormatting.isAutoPlayEnabled()) {
            mediaController.togglePlayback(false)
        }
    }

    fun applyTopMargin(binding: ItemDetailBinding) {
        (binding.actions.root.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = binding.actions.root.resources.getDimensionPixelSize(DimenIds.dpui_card_view_spacing)
            binding.actions.root.layoutParams = this
        }
    }

    /**
     * Sets aspectRatio as the ConstraintLayout dimensionRatio, a string such as 16:9. The params
     * are assigned back so the view applies the change.
     */
    fun setDimensionRatio(aspectRatio: String) {
        val binding = getBinding<ItemDetailBinding>() ?: return
        (binding.media.root.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            dimensionRatio = aspectRatio
        }.also {
            binding.media.root.layoutParams = it
        }
    }

    /**
     * Seconds played are what videoCallback reports on Pause, the ad's videoLength on End, and 0
     * for other events. Example: End on a 30-second ad forwards (End, 30, dfpModel).
     */
    override fun onPlaybackEvent(playbackEvent: VideoControllerCallback.PlaybackEvent) {
        // The screen-on flag is touched only when the item's context is an Activity.
        val activity = itemView.context as? Activity
        val window = activity?.window
        var secondsPlayed = 0
        when (playbackEvent) {
            VideoControllerCallback.PlaybackEvent.Play -> {
                getBinding<ItemDetailBinding>()?.group?.visibility = View.VISIBLE
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            VideoControllerCallback.PlaybackEvent.Pause -> {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                secondsPlayed = videoCallback?.getElapsedSeconds() ?: 0
            }
            VideoControllerCallback.PlaybackEvent.End -> {
                mediaController.postPlaybackEvent(playbackEvent)
                getBinding<ItemDetailBinding>()?.group?.visibility = View.GONE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val card = (cardModel as? VideoAdCard)
                secondsPlayed = card?.dfpModel?.videoLength ?: 0
            }
            else -> {
            }
        }

        (cardModel as? VideoAdCard)?.videoCallback?.onPlaybackChanged(
            playbackEvent,
            secondsPlayed,
            (cardModel as VideoAdCard).dfpModel
        )

    }

    /**
     * Used as the primary button's action. Invoking it ignores the BaseChipCard argument and
     * reports the ad model and root view to the card's videoCallback, if it has one.
     */
    class VideoCardActionHandler(
        val card: VideoAdCard, val binding: ItemDetailBinding
    ) : View.OnClickListener, (BaseChipCard) -> Unit {
        override fun onClick(view: View) {

        }

        override fun invoke(p1: BaseChipCard) {
            card.videoCallback?.onNativeAdReady(card.dfpModel, binding.root)
        }

    }
}
