/*
 * Shows an ad or article card expanded to full screen, bound to a
 * TodayAdAndArticleExpandedViewModel through data binding. newInstance puts the model, type and
 * article in the arguments bundle and keeps placement, start bounds and back behaviour on the
 * instance. onStart uses those bounds to run the expand animation, which back handling collapses.
 * Clicks go through DeepLinkUtil for action links or to a WebViewFragment for plain URLs. When the
 * view is created, a view event is recorded: ad parameters for DARYL cards and article parameters
 * otherwise. FeedTracker tracking stops in onStop.
 */
package com.hp.babyplus.baby20.timeline

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.cms.CMSImpl
import com.hp.babyplus.baby20.more.guides.Article
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel
import com.hp.babyplus.baby20.tracking.health.UserFlow
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil
import com.hp.babyplus.baby20.utils.extensions.isNetworkAvailable
import com.hp.babyplus.baby20.utils.extensions.startFullScreenAnimation
import com.hp.dpanalytics.DPAnalyticsEvent

import javax.inject.Inject

import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyPlusScreenAnalytics
import unnamed.BackHandlingFragment
import unnamed.ChartBase
import unnamed.ColorCompat
import unnamed.DfpModel
import unnamed.FullScreenAnimator
import unnamed.MvpFragment
import unnamed.SurveyItem
import unnamed.TodayAdAndArticleExpandedBinding
import unnamed.WebViewFragment
import unnamed.FeedTracker
import unnamed.WindowHelper
import androidx.databinding.DataBindingUtil

class TodayAdAndArticleExpandedFragment : MvpFragment<Lifecycle2, ChartBase>(), ChartBase, Lifecycle2, BackHandlingFragment,
    SurveyItem {


    companion object Factory {

        /**
         * Builds the rectangle the expand animation starts from. Left and top come from the view's
         * x and y, right from its right edge, and bottom is top plus height. For x=20, y=100,
         * right=220 and height=50 the result is (20, 100, 220, 150). A null view gives an empty
         * Rect.
         */
        fun viewToRect(view: View?): Rect {
            val rect = Rect()
            view?.let {
                rect.left = it.x.toInt()
                rect.top = it.y.toInt()
                rect.right = it.right
                rect.bottom = rect.top + it.height
            }
            return rect
        }

        fun newInstance(
                viewModel: TodayAdAndArticleExpandedViewModel,
                adOrArticleType: AdOrArticleType,
                article: Article? = null,
                view: View? = null,
                placement: Int = 3,
                exitOnBack:Boolean = true
        ) =
                TodayAdAndArticleExpandedFragment().apply {
                    // onViewInflated, onCallToActionClicked, isGuideType and onViewCreated read
                    // the model and type back with non-null casts, so the fragment must be built
                    // through this method.
                    arguments = Bundle().also {
                        it.putSerializable("AD_ARTICLE_MODEL", viewModel)
                        it.putSerializable("AD_ARTICLE_TYPE", adOrArticleType)
                        it.putParcelable("ARTICLE", article)
                    }
                    // placement, expandedBounds and toolbarHidden are plain fields, not bundle
                    // entries, so they exist only on this instance.
                    this.placement = placement
                    this.expandedBounds = view?.let { viewToRect(it) }
                    this.toolbarHidden = exitOnBack
                }
    }

    private var binding: TodayAdAndArticleExpandedBinding? = null
    var transition: FullScreenAnimator? = null
    private var expandedBounds: Rect? = null
    /**
     * Reported as the hierarchy level and passed to DeepLinkUtil.navigate for action links.
     */
    var placement: Int = 3
    /**
     * Ad metadata. When it is null, ad tracking sends nothing and a valid web call-to-action link
     * opens nothing.
     */
    var adData: DfpModel? = null
    @Inject
    protected lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    @Inject
    protected lateinit var tracker: BabyPlusScreenAnalytics
    @Inject
    protected lateinit var appContext: Context
    public override var toolbarHidden: Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_today_ad_article_expanded

    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 = this

    override fun getHierarchyLevel() = placement

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        // Fills the @Inject fields, so analytics, context and deepLinkUtil can be used only after
        // this call.
        appSubComponent.inject(this)
        return this
    }

    @Inject
    internal lateinit var deepLinkUtil: DeepLinkUtil


    /**
     * Handles the back button hit
     */
    override fun onBackPressed(): Boolean {

        // When isToolbarHidden() is true, full screen is cleared on the activity window and the
        // expand animation collapses if one was started. Otherwise the navigator goes back. The
        // press is always reported as handled.
        if (isToolbarHidden()) {
            activity?.let { WindowHelper.clearFullScreen(it.window.decorView, false) }
            transition?.collapse()
        } else {
            screenNavigator.navigateBack()
        }

        return true
    }

    fun goBack() {
        onBackPressed()
    }

    override fun getFloatingButtonVisibility() = View.GONE

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        val viewModel = arguments?.getSerializable("AD_ARTICLE_MODEL")
                as TodayAdAndArticleExpandedViewModel

        binding = DataBindingUtil.bind(inflatedView)
        binding?.let { viewBinding ->
            viewBinding.fragment = this
            viewBinding.viewModel = viewModel
        }
    }

    override fun getToolbarVisibility() = View.GONE

    override fun getBottomBarVisibility() = View.GONE

    override fun isFullScreen() = true

    override fun isBackHandlingEnabled() = true

    override fun onLinkClicked(link: String) {
        // Action links use in-app navigation with the current placement. Anything else opens in a
        // WebViewFragment, and adData is passed even when it is null.
        if (deepLinkUtil.isActionLink(link)) {
            deepLinkUtil.navigate(link, placement, UserFlow.Expanded)
        } else {
            screenNavigator.showFragment(WebViewFragment.newInstance(R.string.app_name, link, 2, true, adData))
        }
    }

    private fun isGuideType(): Boolean {
        val articleOrAd = arguments?.getSerializable("AD_ARTICLE_TYPE") as AdOrArticleType
        return articleOrAd == AdOrArticleType.GUIDE
    }

    fun openGuideLink(url: String) {
        // Opens the URL in an external activity only for GUIDE cards and only when URLUtil accepts
        // it. Otherwise nothing happens.
        if (isGuideType()) {
            if (URLUtil.isValidUrl(url)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /**
     * Tracks the click first, then picks a path from the expanded click URL. An action link
     * navigates in-app. A valid URL opens a web view when the network is up and adData is set, or
     * shows a toast when offline. Anything else is recorded as a non-fatal Crashlytics exception
     * carrying the ad identifiers.
     */
    fun onCallToActionClicked() {
        trackEvent("Type", "ExpCalltoaction", "Clicked")
        val viewModel = arguments?.getSerializable("AD_ARTICLE_MODEL")
                as TodayAdAndArticleExpandedViewModel
        if (deepLinkUtil.isActionLink(viewModel.expClickURL)) {
            deepLinkUtil.navigate(viewModel.expClickURL, placement, UserFlow.Expanded)
        } else if (URLUtil.isValidUrl(viewModel.expClickURL)) {
            if (appContext.isNetworkAvailable()) {
                adData?.let {
                    screenNavigator.showFragment(WebViewFragment.newInstance(R.string.app_name, viewModel.expClickURL, 2, true, it))
                }
            } else {
                Toast.makeText(appContext, appContext.getString(R.string.internet_connection_not_available), Toast.LENGTH_LONG).show()
            }
        } else {
            val e = Exception("DarylAdsInvalidLink for expanded ad ${viewModel.expClickURL} adId ${adData?.adId} adUnitId ${adData?.adUnitId} adSetId ${adData?.adSetId} templateId ${adData?.templateId} ")
            // Gives the exception the current thread's stack trace, so the report shows where the
            // bad link was hit.
            e.stackTrace = Thread.currentThread().stackTrace
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    enum class AdOrArticleType {
        BLOG,
        DARYL,
        GUIDE,
        DEVELOPMENT,
        ACTIVITY;

        companion object {
            /**
             * Only the activity and development card types map to their own values. Every other
             * string, including unknown ones, becomes GUIDE.
             */
            fun fromCardType(cardType: String): AdOrArticleType {
                return when (cardType) {
                    CMSImpl.CardType.ACTIVITY.cardType -> {
                        ACTIVITY
                    }

                    CMSImpl.CardType.DEVELOPMENT.cardType -> {
                        DEVELOPMENT
                    }
                    else -> {
                        GUIDE
                    }
                }
            }
        }
    }

    /**
     * Sends nothing when adData is null. The caller's key and value head two parallel name and
     * value arrays, followed by the ad identifiers. The action "Viewed Screen" logs an
     * "Advert"/"Expanded Video" screen view, and any other action logs an "Advert"/"Clicked"
     * event.
     */
    private fun trackEvent(key: String, keyValue: String, action: String) {

        adData?.let {
            val events = arrayOf(
                    key,
                    "Template ID",
                    "Ad ID",
                    "Ad Set ID",
                    "Template ID")
            val eventValues = arrayOf(
                    keyValue,
                    it.templateId,
                    it.adId,
                    it.adSetId,
                    it.templateId
            )
            when (action) {
                "Viewed Screen" -> {
                    babyPlusAnalytics.trackScreenViewWithParams("Advert",
                            "Expanded Video",
                            events,
                            eventValues)
                }
                else -> {
                    babyPlusAnalytics.trackEventWithParams("Advert",
                            "Clicked",
                            events,
                            eventValues
                    )
                }
            }
        }

    }

    /**
     * Logs the ad screen view first. It then hands FeedTracker an "Expanded Story" event with the
     * ad identifiers and the scroll view; this second part is skipped when there is no adData.
     */
    private fun trackDarylView() {
        trackEvent("Subscreen", "Screen1", "Viewed Screen")
        adData?.let { dfpModel ->
            val articleEvent = DPAnalyticsEvent()
                    .label("Articles")
                    .name("Expanded Story")
            articleEvent.parameterNext("Subscreen", "Screen1")
            articleEvent.parameterNext("Template ID", dfpModel.templateId)
            articleEvent.parameterNext("Ad ID", dfpModel.adId)
            articleEvent.parameterNext("Ad Set ID", dfpModel.adSetId)

            FeedTracker.track(this, articleEvent, binding?.scrollView, false, false)
        }
    }


    private fun trackArticleView() {
        // No event is sent when no article was passed.
        val article = arguments?.getParcelable<Article>("ARTICLE")
        article?.let { article ->
            val articleType =
                    when (article.cardType) {
                        CMSImpl.CardType.ACTIVITY.cardType -> "Activities"
                        CMSImpl.CardType.DEVELOPMENT.cardType -> "Development"
                        CMSImpl.CardType.GUIDE.cardType -> "Guides"
                        else -> "Blog"
                    }
            val articleEvent = DPAnalyticsEvent()
                    .label("Articles")
                    .name(articleType)
            articleEvent.parameterNext("Type", articleType)
            // The sequence number fills both "Sequence Number" and "Placement Number".
            articleEvent.parameterNext("Sequence Number", article.sequenceNumber.toString())
            articleEvent.parameterNext("CMS ID", article.cardId)
            articleEvent.parameterNext("Revision", article.revision.toInt().toString())
            articleEvent.parameterNext("Placement Number", article.sequenceNumber.toString())
            FeedTracker.track(this, articleEvent, binding?.scrollView, false, false)
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.articleImage?.let { imageView -> ColorCompat.tint(activity, imageView) }
        // The animation runs only when newInstance received a source view. Otherwise transition
        // stays null and onBackPressed has nothing to collapse.
        transition = expandedBounds?.let { startFullScreenAnimation(it, screenNavigator) }
    }

    override fun start() = Lifecycle2.LifecycleDefaults.startLifecycle(this)

    override fun stop() = Lifecycle2.LifecycleDefaults.stopLifecycle(this)

    override fun onStop() {
        super.onStop()
        // Stops the FeedTracker tracking started in onViewCreated.
        FeedTracker.stop(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DARYL cards are tracked as ads, and every other type as an article.
        val adArticleType = arguments?.getSerializable("AD_ARTICLE_TYPE") as AdOrArticleType
        if (adArticleType == AdOrArticleType.DARYL) {
            trackDarylView()
        } else {
            trackArticleView()
        }
    }


}
