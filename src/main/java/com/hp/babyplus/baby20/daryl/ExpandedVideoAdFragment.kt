/*
 * Shows a full-screen expanded native video ad. It binds the ad's fields into a data-bound layout,
 * inserts a MediaView for the video, and can show a grid or carousel of companion items. It also
 * reports screen views, clicks and playback events to analytics. newInstance stores the layout
 * mode and the source view's bounds; then onViewInflated wires the ad's VideoController into
 * videoPlayback, onViewCreated starts the entry animation and binds content, and onStart attaches
 * a scroll listener that pauses the video off screen. The KEY_IS_VIDEO_PLAYING entry in arguments
 * is state shared by scroll handling, which sets it, and end-of-video handling, which clears it.
 */
package com.hp.babyplus.baby20.daryl

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.health.UserFlow
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil
import com.hp.babyplus.baby20.utils.extensions.isNetworkAvailable
import com.hp.babyplus.baby20.utils.extensions.startFullScreenAnimation
import com.hp.dpanalytics.DPAnalyticsEvent
import com.philips.uicomponent.utils.gam.VideoControllerCallback
import com.philips.uicomponent.utils.gam.VideoDataModel
import com.philips.uicomponent.utils.gam.VideoPlaybackController
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BackHandlingFragment
import unnamed.ColorCompat
import unnamed.DfpModel
import unnamed.ExpandedVideoAdBinding
import unnamed.FullScreenAnimator
import unnamed.ImageListAdapter
import unnamed.ImageLoader
import unnamed.MvpFragment
import unnamed.PlaybackEventTags
import unnamed.FeedTracker
import unnamed.SurveyItem
import unnamed.VideoBannerModel
import unnamed.WindowHelper
import unnamed.VideoAdContract
import unnamed.VideoAdView
import unnamed.WebViewFragment
import androidx.databinding.DataBindingUtil

/**
 * Full-screen expanded video ad.
 */
class ExpandedVideoAdFragment : MvpFragment<VideoAdView, VideoAdContract>(), VideoAdContract,
    BackHandlingFragment, SurveyItem, VideoControllerCallback.PlaybackListener {

    /**
     * Tag given to the MediaView that attachMediaView adds to the container.
     */
    private val mediaViewTag = "mediaView"
    /**
     * Animator created in onViewCreated from viewBounds; onBackPressed and dismissAd reverse it.
     * It stays null when viewBounds is null.
     */
    private var dismissController: FullScreenAnimator? = null
    lateinit var deepLinkUtil: DeepLinkUtil

    /**
     * Ad being shown. It is read by almost every method. When it is null, content binding, click
     * routing and video analytics return without doing anything.
     */
    var adData: DfpModel? = null
    /**
     * Model bound to the layout as videoData. onViewInflated replaces its mode with the one from
     * arguments, and binding fills in headline, text, call-to-action and click URL; until then it
     * holds the primary colour and empty strings.
     */
    private var videoModel = VideoDataModel(
        R.color.colorPrimary,
        VideoDataModel.Mode.Companion.defaultMode,
        "", "", "", ""
    )
    /**
     * Registered in attachMediaView as the video lifecycle callbacks. It reports events back
     * through onPlaybackEvent and exposes isPlaying and elapsedSeconds, which this fragment reads.
     */
    private val videoCallback = VideoControllerCallback(this)
    /**
     * Starts without a controller; onViewInflated assigns the ad's VideoController. The same
     * instance is handed to the presenter and the layout.
     */
    private val videoPlayback = VideoPlaybackController(null)

    /**
     * Never reassigned, so isFullscreen reports true.
     */
    private var fullscreen: Boolean = true

    private var binding: ExpandedVideoAdBinding? = null
    lateinit var gridAdapter: ImageListAdapter
    lateinit var carouselAdapter: ImageListAdapter
    lateinit var appContext: Context
    lateinit var glideHelper: ImageLoader

    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * Global visible bounds of the view the ad was opened from, captured in newInstance and used
     * as the start of the full-screen animation. If that view was null, the Rect stays empty.
     */
    private var viewBounds: Rect? = null

    override fun isFullscreen(): Boolean = fullscreen

    /**
     * Falls back to defaultMode when arguments are missing or the stored value is not a Mode.
     */
    private val companionsLayoutMode: VideoDataModel.Mode
        get() = arguments?.getSerializable(KEY_COMPANIONS_LAYOUT_MODE) as? VideoDataModel.Mode
            ?: VideoDataModel.Mode.Companion.defaultMode

    /**
     * Returns early unless the ad wraps a custom format ad. Attaching the media view is posted
     * through bindAdData, so it runs after the rest of this method.
     */
    private fun bindAdContent() {
        val ad = adData?.adWrapper?.customFormatAd ?: return
        bindAdData(ad)
        with(adData ?: return) {
            if (!videoCallback.isPlaying) {
                // The icon is loaded only while the video is not already playing. The numeric
                // arguments are passed to loadUriWithDefaults unchanged.
                binding?.iconView?.let { ImageLoader.loadUriWithDefaults(glideHelper, it, imageUri, 0, null, 12, null) }
            }
            // A "Viewed Screen" screen view is sent on every bind, whether or not companions
            // exist.
            sendAnalyticsEvent(
                EVENT_TYPE_SUB_SCREEN, EVENT_VALUE_SUB_SCREEN, this,
                EVENT_VIEWED_SCREEN
            )

            val videoRequests = presenter.buildVideoRequests(this)

            // With companion items, the recycler shows them and the action view is hidden. Without
            // them, the action view is tinted and the expanded headline and body go into the
            // model.
            if (videoRequests.isNotEmpty()) {
                configureRecyclerView(videoRequests, aspectRatio.toFloat())
                binding?.actionView?.visibility = View.GONE
            } else {
                // adText is parsed as a colour, for example "#FF0000", which tints the background
                // red through SRC_IN. A value Color.parseColor rejects throws
                // IllegalArgumentException, which is swallowed, so the background keeps its own
                // colour.
                if (!adText.isBlank()) {
                    try {
                        binding?.actionView?.background?.setColorFilter(
                            Color.parseColor(adText),
                            PorterDuff.Mode.SRC_IN
                        )
                    } catch (e: IllegalArgumentException) {
                    }
                }
                videoModel.headline = expHeadline
                videoModel.text = expBody

                // Subscreen feed tracking starts only when the expanded body has non-blank text.
                if (!expBody.isBlank()) {
                    sendSubscreenEvent(this)
                }
            }
        }
    }

    /**
     * Copies the expanded call-to-action and click URL into the model; a null ad field becomes an
     * empty string. The media view is attached in a Runnable posted to the container, so it runs
     * on the UI thread after this call returns.
     */
    private fun bindAdData(ad: NativeCustomFormatAd): Unit = with(videoModel) {
        expCallToAction = adData?.expCallToAction.orEmpty()
        expClickURL = adData?.expClickUrl.orEmpty()
        binding?.container?.post {
            Companion.attachMediaView(ad, this@ExpandedVideoAdFragment)
        }
    }

    /**
     * Grid mode uses gridAdapter; every other mode uses carouselAdapter. The chosen adapter's
     * listener property supplies the recycler's LayoutManager. The page indicator pages with a
     * PagerSnapHelper, and only Carousel mode gets its margins adjusted afterwards.
     */
    private fun configureRecyclerView(
        videoRequests: ArrayList<VideoBannerModel>,
        aspectRatio: Float
    ) {
        val layoutManager = if (videoModel.mode == VideoDataModel.Mode.Grid) {
            gridAdapter
        } else {
            carouselAdapter
        }
        binding?.recyclerView?.let {
            it.adapter = layoutManager
            layoutManager.setItems(videoRequests)
            it.layoutManager = layoutManager.listener
            binding?.pageIndicator?.attachToRecyclerView(it, PagerSnapHelper())
            it.adapter?.notifyDataSetChanged()
        }
        if (videoModel.mode == VideoDataModel.Mode.Carousel) {
            scheduleCarouselLayout(aspectRatio)
        }
    }

    /**
     * Posted so that the container and page indicator have been measured before their sizes are
     * read.
     */
    private fun scheduleCarouselLayout(aspectRatio: Float) {
        binding?.recyclerView?.post { adjustLayoutMargins(aspectRatio) }
    }

    /**
     * Free height = screen height − indicator height − ad height, where ad height = container
     * width / aspectRatio. For example, with a 1776 px screen, a 40 px indicator, a 1080 px
     * container and a ratio of 1.5, the ad is 720 px tall and free height is 1016. That gives a
     * gap of 406, a recycler top margin of 81 and an indicator bottom margin of 324. Ratios below
     * 1, or free height of 700 px or less, leave the margins unchanged.
     */
    private fun adjustLayoutMargins(aspectRatio: Float) {
        with(Point(WIDTH, HEIGHT)) {
            activity
                ?.windowManager
                ?.defaultDisplay
                ?.getSize(this)

            val adHeight = binding?.container?.let { it.width / aspectRatio } ?: 0f
            // Holds the page indicator view itself; returns without changes if it is not bound.
            val indicatorHeight = binding?.pageIndicator ?: return
            val adjustedAdHeight = y - indicatorHeight.height - adHeight
            if (aspectRatio >= 1.0f && adjustedAdHeight > 700) {
                val imageGap = (adjustedAdHeight * 0.4).toInt()
                val recyclerParams =
                    binding?.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
                recyclerParams?.topMargin = (imageGap * 0.20).toInt()
                binding?.recyclerView?.layoutParams = recyclerParams
                val indicatorParams =
                    binding?.pageIndicator?.layoutParams as? ConstraintLayout.LayoutParams
                indicatorParams?.bottomMargin = (imageGap * 0.80).toInt()
                binding?.pageIndicator?.layoutParams = indicatorParams
            }
        }
    }

    /**
     * Sends the click event first, then routes expClickUrl. Action links navigate in-app at this
     * fragment's hierarchy level. Valid URLs open in a WebViewFragment, or show a toast when
     * offline. Anything else is reported to Crashlytics.
     */
    fun onCallToActionClicked() {
        val data = adData ?: return
        sendAnalyticsEvent(
            EVENT_TYPE_CTA, EVENT_VALUE_CTA, data,
            EVENT_CLICKED
        )

        data.expClickUrl.let {
            when {
                deepLinkUtil.isActionLink(it) -> deepLinkUtil.navigate(
                    it,
                    getHierarchyLevel(),
                    UserFlow.Expanded
                )
                URLUtil.isValidUrl(it) -> {
                    if (appContext.isNetworkAvailable()) {
                        screenNavigator.showFragment(
                            WebViewFragment.newInstance(
                                R.string.app_name,
                                it, 3, true, adData
                            )
                        )
                    } else {
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.internet_connection_not_available),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> data.logDarylAdError()
            }
        }
    }

    /**
     * Records a non-fatal exception carrying the ad's identifiers, without throwing it. Its stack
     * trace is set to the current thread's, so the report shows this call site.
     */
    private fun DfpModel.logDarylAdError() {
        val e = Exception(
            "DarylAdsInvalidLink for expanded ad $expClickUrl adId $adId adUnitId $adUnitId " +
                "adSetId $adSetId templateId $templateId "
        )
        e.stackTrace = Thread.currentThread().stackTrace
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Takes the same path as a system back press.
     */
    fun dismissAd() {
        onBackPressed()
    }

    /**
     * Pauses through the shared playback controller rather than the raw VideoController.
     */
    private fun pauseVideo() =
        with(videoPlayback) {
            togglePlayback(false)
        }

    /**
     * Builds parallel key and value arrays, which must stay the same length and order. The
     * template ID appears twice, since EVENT_KEY_EXPANDED_TEMPLATE_ID has the same text as
     * EVENT_KEY_TEMPLATE_ID. "Viewed Screen" is sent as a screen view named "Expanded Video"; any
     * other eventType becomes an event with the action "Clicked".
     */
    private fun sendAnalyticsEvent(
        labelTypeKey: String,
        labelTypeValue: String,
        data: DfpModel,
        eventType: String
    ) {
        val labelTypes = arrayOf(
            labelTypeKey,
            EVENT_KEY_TEMPLATE_ID,
            EVENT_KEY_AD_ID,
            EVENT_KEY_AD_SET_ID,
            EVENT_KEY_EXPANDED_TEMPLATE_ID
        )
        val eventValues = arrayOf(
            labelTypeValue,
            data.templateId,
            data.adId,
            data.adSetId,
            data.templateId
        )
        when (eventType) {
            EVENT_VIEWED_SCREEN -> babyPlusAnalytics.trackScreenViewWithParams(
                EVENT_LABEL_ADS,
                EVENT_NAME_EXPANDED_VIDEO,
                labelTypes,
                eventValues
            )
            else -> babyPlusAnalytics.trackEventWithParams(
                EVENT_LABEL_ADS,
                EVENT_CLICKED,
                labelTypes,
                eventValues
            )
        }
    }

    /**
     * Registers a feed-tracked "Advert"/"Expanded Video" event tied to the scroll view. If the
     * scroll view is not bound, nothing is tracked. onStop stops the tracking through
     * FeedTracker.stop.
     */
    private fun sendSubscreenEvent(data: DfpModel) {
        FeedTracker.track(
            this, DPAnalyticsEvent()
                .label("Advert")
                .startEvent("Expanded Video")
                .parameterNext(
                    EVENT_TYPE_SUB_SCREEN,
                    EVENT_VALUE_SUB_SCREEN
                )
                .parameterNext(EVENT_KEY_TEMPLATE_ID, data.templateId)
                .parameterNext(EVENT_KEY_AD_ID, data.adId)
                .parameterNext(EVENT_KEY_AD_SET_ID, data.adSetId),
            binding?.scrollView ?: return,
            false, false
        )
    }

    /**
     * The mode is set on the model and the presenter before the model is bound, so the layout and
     * the presenter see the same mode. The VideoController is null when the ad has no media
     * content. The fragment is exposed to the layout as fragment.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind(inflatedView)
        videoModel.mode = companionsLayoutMode
        presenter.setVideoMode(videoModel.mode)
        binding?.videoData = videoModel
        with(adData?.adWrapper?.customFormatAd?.mediaContent?.videoController) {
            videoPlayback.videoController = this
            binding?.videoAdHelper = videoPlayback
        }
        binding?.fragment = this
    }

    /**
     * Passed to deep-link navigation from both the call-to-action and openDeepLink.
     */
    override fun getHierarchyLevel(): Int = 2

    override fun getLayoutId(): Int = R.layout.fragment_video_expanded

    /**
     * Plays the entry animation backwards. It always reports the back press as handled, even when
     * no animator exists.
     */
    override fun onBackPressed(): Boolean {
        dismissController?.reverse()
        return true
    }

    /**
     * The scroll listener is attached only when the ad has a VideoController.
     */
    override fun onStart() {
        super.onStart()
        activity?.let { WindowHelper.applyFullScreen(it.window.decorView, false) }
        binding?.thumbnailView?.let { ColorCompat.tint(activity, it) }
        val videoController = adData?.adWrapper?.customFormatAd?.mediaContent?.videoController
        attachScrollListener(videoController)
    }

    /**
     * Removes the MediaView and any other container children, and stops feed tracking. If the
     * video is still playing, "Ended" is logged with the elapsed seconds. It then clears
     * keep-screen-on and undoes the full-screen window state set in onStart.
     */
    override fun onStop() {
        super.onStop()
        binding?.container?.removeAllViews()
        FeedTracker.stop(this)
        if (videoCallback.isPlaying) {
            sendVideoEventToAnalytics(
                "Ended",
                EVENT_VALUE_VIDEO_SESSION,
                videoCallback.elapsedSeconds
            )
        }
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.let { WindowHelper.clearFullScreen(it.window.decorView, false) }
    }

    /**
     * The animation is created before content is bound. It needs viewBounds, which newInstance
     * sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissController = viewBounds?.let { startFullScreenAnimation(it, screenNavigator) }
        bindAdContent()
    }

    /**
     * The presenter's video events are routed into sendVideoEventToAnalytics. It shares the same
     * videoPlayback instance as the layout.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): VideoAdView =
        appSubComponent.videoAdPresenter().apply {
            setSendAnalytics { labelTypeValue, eventValue, secondsElapsed ->
                sendVideoEventToAnalytics(labelTypeValue, eventValue, secondsElapsed)
            }
            setVideoControllerViewModel(videoPlayback)
        }

    /**
     * Injects this fragment's dependencies, then returns the fragment itself as the contract view.
     */
    override fun createContractView(appSubComponent: AppSubComponent): VideoAdContract {
        appSubComponent.inject(this@ExpandedVideoAdFragment)
        return this
    }

    override fun getScreenType(): Int = 8

    /**
     * Video Playback events handled here
     */
    override fun onPlaybackEvent(playbackEvent: VideoControllerCallback.PlaybackEvent) {
        // Every event goes to videoPlayback first. Play hides the controls, keeps the screen on
        // and reports 0 seconds. Pause reports elapsed seconds. End shows the controls, reports
        // the ad's full videoLength (0 without an ad) and clears the playing flag. Any other event
        // reports 0.
        val window = activity?.window
        videoPlayback.postPlaybackEvent(playbackEvent)
        val videoDurationSec = when (playbackEvent) {
            VideoControllerCallback.PlaybackEvent.Play -> {
                binding?.controlsGroup?.visibility = View.GONE
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                0
            }
            VideoControllerCallback.PlaybackEvent.Pause -> {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                videoCallback.elapsedSeconds
            }
            VideoControllerCallback.PlaybackEvent.End -> {
                binding?.controlsGroup?.visibility = View.VISIBLE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val videoLength = adData?.videoLength ?: 0
                arguments?.putBoolean(KEY_IS_VIDEO_PLAYING, false)
                videoLength
            }
            else -> 0
        }
        sendVideoEventToAnalytics(
            PlaybackEventTags.labelOf(playbackEvent),
            EVENT_VALUE_VIDEO_SESSION,
            videoDurationSec
        )
    }

    /**
     * Only "Ended" and "Paused" add a "Video Viewed" pair; for example, a pause after 12 seconds
     * adds "Video Viewed" = "12". Other labels pass null as the last pair. Nothing is sent without
     * adData.
     */
    private fun sendVideoEventToAnalytics(
        labelTypeValue: String,
        eventValue: String,
        secondsElapsed: Int
    ) {
        adData?.let { data ->
            val additionalParams = if (labelTypeValue == "Ended" || labelTypeValue == "Paused") {
                Pair("Video Viewed", secondsElapsed.toString())
            } else null
            babyPlusAnalytics.trackEventWithPairs(
                EVENT_LABEL_ADS, labelTypeValue,
                Pair(EVENT_KEY_TYPE, eventValue),
                Pair(EVENT_KEY_TEMPLATE_ID, data.templateId),
                Pair(EVENT_KEY_AD_ID, data.adId),
                Pair(EVENT_KEY_AD_SET_ID, data.adSetId),
                Pair(EVENT_KEY_VIDEO_LENGTH, data.videoLength.toString()),
                additionalParams
            )
        }
    }

    /**
     * Pauses the video when its container scrolls out of view and resumes it when it comes back.
     */
    private fun attachScrollListener(videoController: VideoController?) {
        // Returns if the scroll view is not bound. No listener is set when there is no controller.
        with(binding?.scrollView ?: return) {
            videoController?.let {
                setOnScrollChangeListener { _: View,
                                            _: Int,
                                            _: Int,
                                            _: Int,
                                            _: Int ->
                    handleScrollChange(it)
                }
            }
        }
    }

    /**
     * The container counts as in view when any part of it is visible inside the scroll view's hit
     * rect. Out of view, the flag is set only while playing and is never cleared here, and pause
     * is called on every scroll event. In view, togglePlayback(false) runs once when the flag is
     * set, the video is not playing and no autoplay is pending. The flag is then cleared, so later
     * scrolls do not repeat it.
     */
    private fun handleScrollChange(videoController: VideoController) {
        val scrollBounds = Rect()
        binding?.scrollView?.getHitRect(scrollBounds)
        val isInView = binding?.container?.getLocalVisibleRect(scrollBounds) == true

        if (isInView) {
            if (arguments?.getBoolean(KEY_IS_VIDEO_PLAYING, false) == true &&
                videoController.playbackState != VideoController.PLAYBACK_STATE_PLAYING &&
                !videoPlayback.isPendingAutoplay
            ) {
                videoPlayback.togglePlayback(false)
                arguments?.putBoolean(KEY_IS_VIDEO_PLAYING, false)
            }
            return
        }
        val isPlaying = videoController.playbackState == VideoController.PLAYBACK_STATE_PLAYING
        if (isPlaying) {
            arguments?.putBoolean(KEY_IS_VIDEO_PLAYING, isPlaying)
        }
        videoController.pause()
    }

    /**
     * Uses the same routing as the call-to-action, but without URL validation, a network check or
     * analytics. Any non-action link opens in a WebViewFragment.
     */
    override fun openDeepLink(link: String) {
        if (deepLinkUtil.isActionLink(link)) {
            deepLinkUtil.navigate(link, getHierarchyLevel(), UserFlow.Expanded)
        } else {
            screenNavigator.showFragment(
                WebViewFragment.newInstance(
                    R.string.app_name,
                    link, 3, true, adData
                )
            )
        }
    }

    companion object {
        /**
         * Argument keys; KEY_IS_VIDEO_PLAYING is written at runtime, not by newInstance.
         */
        private const val KEY_COMPANIONS_LAYOUT_MODE = "KEY_COMPANIONS_LAYOUT_MODE"
        private const val KEY_IS_VIDEO_PLAYING = "KEY_IS_VIDEO_PLAYING"

        // Fallback screen size used when the display size cannot be read
        private const val WIDTH = 1080
        private const val HEIGHT = 1776

        /**
         * EVENT_TYPE_CTA and EVENT_KEY_TYPE share the text "Type", so a click event and a video
         * event use the same key for their first parameter.
         */
        private const val EVENT_NAME_EXPANDED_VIDEO = "Expanded Video"
        private const val EVENT_LABEL_ADS = "Advert"
        private const val EVENT_TYPE_SUB_SCREEN = "Subscreen"
        private const val EVENT_VALUE_SUB_SCREEN = "Screen1"
        private const val EVENT_TYPE_CTA = "Type"
        private const val EVENT_VALUE_CTA = "ExpCalltoaction"
        private const val EVENT_KEY_TYPE = "Type"
        private const val EVENT_KEY_TEMPLATE_ID = "Template ID"
        private const val EVENT_KEY_EXPANDED_TEMPLATE_ID = "Template ID"
        private const val EVENT_KEY_AD_ID = "Ad ID"
        private const val EVENT_KEY_AD_SET_ID = "Ad Set ID"
        private const val EVENT_KEY_VIDEO_LENGTH = "Video Length"
        private const val EVENT_VALUE_VIDEO_SESSION = "Video Session"
        private const val EVENT_VIEWED_SCREEN = "Viewed Screen"
        private const val EVENT_CLICKED = "Clicked"

        /**
         * Captures the source view's visible bounds at creation, since the view may change later.
         * adData is not set here; if the caller leaves it null, the fragment binds no ad content.
         */
        fun newInstance(
            companionsLayoutMode: VideoDataModel.Mode,
            view: View?
        ): ExpandedVideoAdFragment =
            ExpandedVideoAdFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_COMPANIONS_LAYOUT_MODE, companionsLayoutMode)
                }
                val rect = Rect()
                view?.getGlobalVisibleRect(rect)
                viewBounds = rect
            }

        /**
         * Called through a posted Runnable from bindAdData. The lifecycle callbacks are registered
         * even when the ad has no video. Without video content, or without a bound container, no
         * MediaView is added.
         */
        fun attachMediaView(
            ad: NativeCustomFormatAd,
            fragment: ExpandedVideoAdFragment
        ) {
            val videoController = ad.mediaContent?.videoController
            videoController?.videoLifecycleCallbacks = fragment.videoCallback
            if (videoController?.hasVideoContent() == true) {
                val view = MediaView(fragment.binding?.container?.context ?: return)
                view.tag = fragment.mediaViewTag
                view.mediaContent = ad.mediaContent
                val layoutParams = fragment.binding?.container?.layoutParams as?
                    ConstraintLayout.LayoutParams
                // The constraint ratio is width:height, so an aspectRatio of 1.5 gives "1.5:1" and
                // sizes the container to match the video.
                layoutParams?.dimensionRatio = "${fragment.adData?.aspectRatio}:1"
                fragment.binding?.container?.layoutParams = layoutParams
                fragment.binding?.container?.addView(view)
                val controller = fragment.videoPlayback.videoController
                // After the view is attached, the video is paused unless the controller is already
                // playing.
                if (controller == null ||
                    controller.playbackState != VideoController.PLAYBACK_STATE_PLAYING
                ) {
                    fragment.pauseVideo()
                }
            }
        }
    }
}
