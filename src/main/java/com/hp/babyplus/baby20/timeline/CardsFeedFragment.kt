/*
 * Shows the current baby's card feed in a RecyclerView and records which cards the user saw.
 * onStart gets a shared CardsFeedManager, refreshes article content, attaches the manager's
 * adapter and subscribes to RxEventing, EventBus and CMS card-state updates; each of these leads
 * back to reloadCards, and onStop unregisters them. Scroll events, carousel page events and
 * lifecycle callbacks pass card views through isViewVisible and the impression manager into
 * analytics events and database impression records. Companion-object id sets keep Performance
 * impressions to one per tag id. The list position is stored in MainActivity's fragmentStates
 * under R.id.today and restored after each reload; when nothing is restored, the list scrolls to
 * the top.
 */
package com.hp.babyplus.baby20.timeline

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hp.babyapp.R
import com.hp.babyplus.baby20.BasePresenter
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.surveymanager.SurveyManager
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider
import com.hp.config.TestConfig
import com.philips.cardsfeed.component.CardsFeedAdapter
import com.philips.cardsfeed.component.ImpressionManager
import com.philips.dbcomponent.MgmtDatabaseManager

import io.branch.referral.Branch

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityHelper
import unnamed.AgeCalculator
import unnamed.AnalyticsEvent
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.ArticleCardsProvider
import unnamed.BabyDataRepository
import unnamed.BabyPlusAnalytics
import unnamed.BabyPlusLogger
import unnamed.BackHandlingFragment
import unnamed.BaseView
import unnamed.CardHeaderHolder
import unnamed.CardItemDecoration
import unnamed.BaseCard
import unnamed.GamCardModel
import unnamed.CardProvider
import unnamed.CardTypeRegistry
import unnamed.CardViewHolder
import unnamed.CardsFeedLayoutBinding
import unnamed.CardsFeedManager
import unnamed.CardsUpdatedEvent
import unnamed.CmsModule
import unnamed.ContentKey
import unnamed.DynamicFeedProvider
import unnamed.DynamicFeedScreenTag
import unnamed.Event
import unnamed.FeedTracker
import unnamed.ImpressionsUpdatedEvent
import unnamed.LiveCardList
import unnamed.MvpFragment
import unnamed.RxEventing
import unnamed.ScrollToCardEvent
import unnamed.SpacingItemDecoration
import unnamed.TakeSurveyFragment
import unnamed.TrackerEvent
import unnamed.UserSessionEvent
import unnamed.ViewCardItem
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import unnamed.recordThrowable
import androidx.databinding.DataBindingUtil

/**
 * The fragment serves as its own presenter and contract view. The back handler consumes every back
 * press. As a CardProvider it reports priority 0.
 */
class CardsFeedFragment : MvpFragment<BasePresenter, BaseView>(), BaseView, BasePresenter, BackHandlingFragment, CardProvider {

    /**
     * scrollToTop uses this value. When the first visible item is past position 5, the list first
     * jumps to position 5, so the smooth scroll back to 0 never crosses more than five items.
     */
    private val scrollThreshold = 5

    @Inject
    lateinit var actionsDataProvider: ActionsDataProvider

    /**
     * Set in onStart and detached and nulled in onDestroyView. While it is null, reloadCards
     * attaches no adapter and updateImpressions skips every holder.
     */
    private var cardsFeedManager: CardsFeedManager? = null
    /**
     * The adapter returned by cardsFeedManager.attach on each reload. onScrollToCard reads it to
     * find a card's position.
     */
    private var cardsAdapter: CardsFeedAdapter? = null

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    @Inject
    lateinit var eventBusWrapper: EventBusWrapper


    @Inject
    lateinit var articlesDataProvider: ArticleCardsProvider


    @Inject
    lateinit var mgmtDatabaseManager: MgmtDatabaseManager

    /**
     * Bound in onViewInflated and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var binding: CardsFeedLayoutBinding? = null

    /**
     * Overwritten with AgeCalculator.calculate for the current baby on each reload.
     */
    private var cardCount = 0
    /**
     * Holds the last layout manager state read from the saved bundle in restoreLayoutManagerState.
     */
    private var layoutManagerState: Parcelable? = null

    @Inject
    lateinit var cardsFeedDependencyImpl: DynamicFeedProvider

    @Inject
    lateinit var cardsFeedHelper: CardTypeRegistry

    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository


    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var surveyManager: SurveyManager

    /**
     * On every scroll step, each child currently laid out is checked for visibility and may get a
     * card impression. Each child has its own try block, so one failing view does not stop the
     * rest. The attached holders are then re-evaluated for OnePixel and viewable impressions.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            for (i in 0 until recyclerView.childCount) {
                try {
                    val view = recyclerView.getChildAt(i)
                    if (isViewVisible(view!!)) {
                        trackCardImpression(view)
                    }
                } catch (e: Exception) {
                    e.recordThrowable()
                }
            }
            updateImpressions()
        }
    }

    /**
     * Carousel page changes arrive here on the main thread. The event's card model is passed
     * along, so its payload name, placement, uid and index replace the values stored in the view
     * tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onCarouselPageSelectedEvent: ViewCardItem) {
        val cardView = onCarouselPageSelectedEvent.view
        if (isViewVisible(cardView)) {
            trackCardImpression(cardView, onCarouselPageSelectedEvent.cardModel)
        }
    }

//  we need these cache to not track duplicate card impression event
    companion object {
        /**
         * These sets live in the companion object, so every instance of the fragment shares them.
         * They are emptied only when a UserSessionEvent arrives.
         */
        val trackedCardIds = HashSet<String>()
        val viewableImpressionIds = HashSet<String>()
    }

    /**
     * This event is sticky, so it is delivered as soon as eventBusWrapper.register runs in
     * onStart. It resets both dedup sets so a new session reports impressions again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userSessionEvent: UserSessionEvent) {
        trackedCardIds.clear()
        viewableImpressionIds.clear()
        reloadCards()
        // Removing the sticky event stops every later registration in onStart from clearing the
        // sets and reloading again.
        eventBusWrapper.eventBus.removeStickyEvent(userSessionEvent)
    }


    private fun scrollToTopOf(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    /**
     * Scrolls the list to the requested card. cardPosition stays -1 when there is no adapter, and
     * then no scroll happens.
     */
    private val onScrollToCard: (km: Event) -> Unit = {
        if (it is ScrollToCardEvent) {
            var cardPosition: Int? = -1
            if (cardsAdapter != null) {
                cardPosition = cardsAdapter?.indexOfCard(it.cardType, it.cardId)
            }
            if (cardPosition != -1) {
                binding?.cardsFeedList?.layoutManager?.scrollToPosition(cardPosition ?: 0)
            }
        }
    }

    /**
     * The position is saved before reloading, so restoreLayoutManagerState can return the list to
     * the same place once the new adapter is attached.
     */
    private val onCardsUpdated: ((km: Event) -> Unit) = {
        if (it is CardsUpdatedEvent) {
            saveLayoutManagerState()
            reloadCards()
        }
    }

    /**
     * Subscribed for TrackerEvent. It does no type check, so every event delivered to it saves the
     * position and reloads.
     */
    private val onCardsRefresh: ((km: Event) -> Unit) = {
        saveLayoutManagerState()
        reloadCards()
    }

    private val onImpressionsUpdate: ((km: Event) -> Unit) = {
        if (it is ImpressionsUpdatedEvent) {
            updateImpressions()
        }
    }

    /**
     * Each tag id is added to trackedCardIds on its first call, even when the tag is not marked
     * visible. A visible tag also writes an impression row through mgmtDatabaseManager. The
     * Performance "Impression" event is sent in both cases, but only once per tag id. Views
     * without a DynamicFeedScreenTag are ignored.
     */
    private fun trackCardImpression(view: View, cardModel: BaseCard? = null) {
        val screenTag = view.tag as? DynamicFeedScreenTag
        screenTag?.let {
            if (!trackedCardIds.contains(it.tagId)) {
                trackedCardIds += it.tagId
                if (screenTag.visible) {
                    val event = AnalyticsEvent(cardModel?.payload?.cardName ?: screenTag.cardName, cardModel?.payload?.placementId ?: screenTag.placementId, cardModel?.payload?.cardUid ?: screenTag.cardUid, cardModel?.payload?.tagIndex ?: screenTag.tagIndex)
                    mgmtDatabaseManager.saveImpression(event)
                }
                babyPlusAnalytics.trackEventWithParams("Performance", "Impression", screenTag.paramNames, screenTag.paramValues)
            }
        }
    }

    /**
     * Has no dedup. It runs each time updateImpressions reports OnePixel for a GAM holder.
     */
    private fun trackGamImpression(holder: CardViewHolder) {
        val screenTag = holder.itemView.tag as? DynamicFeedScreenTag
        screenTag?.let {
            babyPlusAnalytics.trackEventWithParams("GAM", "Impression", screenTag.paramNames, it.paramValues)
        }
    }

    /**
     * Header holders are never tracked. GamCardModel viewable impressions are sent on every call.
     * Other cards are sent once per tagId.
     */
    private fun trackViewableImpression(holder: CardViewHolder) {
        val screenTag = holder.itemView.tag as? DynamicFeedScreenTag
        screenTag?.let {
            if (holder !is  CardHeaderHolder) {
                val cardModel = holder.getCardModel()
                if (cardModel is GamCardModel) {
                    babyPlusAnalytics.trackEventWithParams("GAM", "Viewable Impression", screenTag.paramNames, screenTag.paramValues)
                } else {
                    if (viewableImpressionIds.contains(it.tagId).not()) {
                        viewableImpressionIds += it.tagId
                        babyPlusAnalytics.trackEventWithParams("Performance", "Viewable Impression", screenTag.paramNames, screenTag.paramValues)
                    }
                }
            }
        }
    }

    // A card counts as visible once its top is in the upper half of the list.
    private fun isViewVisible(view: View): Boolean {
        // Element 1 receives the view's y coordinate on screen.
        val location = IntArray(2)
        return binding?.let {
            try {
                view.getLocationOnScreen(location)
                // Example: a list 1600 px tall gives halfPoint 800. A view at screen y 750 counts
                // as visible, and one at 900 does not. Any exception, or a missing binding, yields
                // false.
                val halfPoint = (it.cardsFeedList.bottom - it.cardsFeedList.top) / 2
                location[1] <= halfPoint
            } catch (e: Exception) {
                false
            }
        } ?: false
    }

    /**
     * Observes with this fragment as the lifecycle owner, and unsubscribeCmsContent removes the
     * observer in onStop. Each emission reloads the article cards and the feed only if CMS holds
     * cards for the current content key.
     */
    private fun registerCMSContentObserver() {
        cmsContentStatus().observe(this) {
            BabyPlusLogger.debug("CardsFeedFragment", "Cards status: ${(it as? Pair<*, *>)?.first}")
            if (CmsModule.getInstance().hasCards(ContentKey.current())) {
                articlesDataProvider.reloadCards()
                saveLayoutManagerState()
                reloadCards()
            }
        }
    }

    /**
     * Reads the bundle MainActivity keeps for R.id.today. If it holds a layout manager state, the
     * list restores it and the entry is cleared.
     */
    private fun restoreLayoutManagerState() {
        BabyPlusLogger.debug("FragmentState", " restoreRecyclerViewLayoutManagerState restoring fragment state")
        val stateBundle = (activity as? MainActivity)?.fragmentStates?.get(R.id.today)
        var state: Bundle? = null
        binding?.cardsFeedList?.let {
            if (stateBundle != null) {
                layoutManagerState = stateBundle.getParcelable("CARDS_FEED_LAYOUT_MANAGER")
                if (layoutManagerState != null) {
                    it.layoutManager?.onRestoreInstanceState(layoutManagerState)
                    // put returns the bundle it replaced. A non-null result means a state was
                    // restored and cleared, so the method returns without scrolling to the top.
                    state = (activity as? MainActivity)?.fragmentStates?.put(R.id.today, null)
                }
                if (state != null) {
                    return
                }
            }
            // In every other case, including a stored bundle with no state, the list scrolls to
            // position 0 after 700 ms.
            it.postDelayed({
                scrollToTopOf(it)
            }, 700)
        }
    }

    /**
     * Stores the layout manager's state under R.id.today. That entry replaces any earlier one and
     * is consumed by the next restoreLayoutManagerState.
     */
    private fun saveLayoutManagerState() {
        BabyPlusLogger.debug("restoreRecyclerViewLayoutManagerState", " onDestroyView Saving fragment state")
        binding?.cardsFeedList?.let {
            val saveState = Bundle()
            saveState.putParcelable("CARDS_FEED_LAYOUT_MANAGER", it.layoutManager?.onSaveInstanceState())

            (activity as? MainActivity)?.fragmentStates?.put(R.id.today, saveState)
        }
    }

    /**
     * Example: with the first visible item at 40, the list jumps to 5 and then animates to 0. With
     * the first visible item at 3, it animates straight to 0. Nothing happens unless the layout
     * manager is a LinearLayoutManager.
     */
    fun scrollToTop() {
        val layoutManager = binding?.cardsFeedList?.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            if (linearLayoutManager.findFirstVisibleItemPosition() > scrollThreshold) {
                linearLayoutManager.scrollToPosition(scrollThreshold)
            }
        }
        linearLayoutManager?.smoothScrollToPosition(binding?.cardsFeedList, RecyclerView.State(), 0)
    }

    /**
     * Runs only when the manager has a card sequence. It sends the Today screen view, starts
     * FeedTracker for the list with the sequence's feed id, and logs a Performance "Loaded" event
     * with the feed file and feed id.
     */
    private fun logNavigationEvent() {
        cardsFeedManager?.cardSequence?.let {
            babyPlusAnalytics.trackScreenView("Navigation", "Today")
            val feedEvent = babyPlusAnalytics.createFeedEvent(it.feedId)
            FeedTracker.track(this, feedEvent, binding?.cardsFeedList, false, false)
            babyPlusAnalytics.trackEventWithMap("Performance", "Loaded", mutableMapOf("Type" to "Today", "Feed File" to it.feedFile, "Feed ID" to it.feedId))
        }
    }

    /**
     * All four subscriptions are keyed to this fragment and delivered on the main thread.
     * rxEventing.unregister(this) in onStop removes them, so onStart can subscribe again.
     */
    private fun subscribeEvents() {
        rxEventing.subscribe(ScrollToCardEvent::class.java, this, AndroidSchedulers.mainThread(), onScrollToCard)
        rxEventing.subscribe(CardsUpdatedEvent::class.java, this, AndroidSchedulers.mainThread(), onCardsUpdated)
        rxEventing.subscribe(TrackerEvent::class.java, this, AndroidSchedulers.mainThread(), onCardsRefresh)
        rxEventing.subscribe(ImpressionsUpdatedEvent::class.java, this, AndroidSchedulers.mainThread(), onImpressionsUpdate)
    }

    val trackingScreenId: Int
        get() = 8

    val analyticsScreenId: Int
        get() = 8

    /**
     * A non-empty profile picture is loaded through screenNavigator. A null or empty one falls
     * back to the default avatar drawable.
     */
    private fun updateUserAvatar() {
        val avatarImage = babyRoomDatabaseManager.babyProfile.profilePic
        if (avatarImage != null && avatarImage.isNotEmpty()) {
            screenNavigator.loadProfileImage(avatarImage)
        } else {
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
        }
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind(inflatedView)
    }

    override fun createPresenter(appSubComponent: AppSubComponent): BasePresenter = this

    override fun getHierarchyLevel() = 1

    override fun createContractView(appSubComponent: AppSubComponent): BaseView {
        appSubComponent.inject(this)
        return this
    }

    override fun getLayoutId(): Int = R.layout.cards_feed_layout

    /**
     * Always returns true, so the host does no default back handling. Confirming the dialog
     * releases MainActivity's DFP provider when the host is MainActivity, then finishes the
     * activity.
     */
    override fun onBackPressed(): Boolean {
        dialogNavigator.showDialogWithStringRes(
                R.string.app_name, R.string.are_you_sure_exit_the_app, R.string.yes, R.string.no,
                listener = object : DialogNavigator.DialogNavigationListener {
                    override fun onPositive() {
                        if (activity is MainActivity) {
                            (activity as MainActivity).releaseDfpProvider()
                        }
                        activity.let {
                            it?.finish()
                        }
                    }
                }
        )
        return true
    }

    override fun isBackNavigationBlocked(): Boolean {
        return false
    }

    /**
     * Registered with ProcessLifecycleOwner in onViewCreated. This saves the list position when
     * the whole app moves to the background, not only this fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        saveLayoutManagerState()
    }

    /**
     * The position is saved and impressions are flushed while the binding still exists. After the
     * base class runs, the manager is detached and all view references are dropped.
     */
    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        saveLayoutManagerState()
        binding?.cardsFeedList?.adapter = null
        updateImpressions()
        super.onDestroyView()
        cardsFeedManager?.detach()
        cardsFeedManager = null
        cardsAdapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        updateImpressions()
    }

    /**
     * screenNavigator and Branch are updated on every resume. The rest runs only when this
     * fragment is the current one: the test-mode toast, the avatar, impressions and the survey
     * offer.
     */
    override fun onResume() {
        super.onResume()
        screenNavigator.onScreenResumed()
        Branch.getInstance().disableTracking(false)
        if (screenNavigator.isCurrentFragment(this).not()) {
            return
        }
        if (TestConfig.getInstance().isEnabled && TestConfig.getInstance().getBoolean("ShowTestModeMessage", false)) {
            Toast.makeText(context, "Test Mode", Toast.LENGTH_SHORT).show()
        }
        updateUserAvatar()
        updateImpressions()
        // The survey SurveyManager picked is offered over the feed once all its rules hold (no
        // view model otherwise); the popup pauses surveys while it shows.
        if (!surveyManager.surveyPaused) {
            surveyManager.buildTakeSurveyViewModel()?.let {
                screenNavigator.showFragment(TakeSurveyFragment.newInstance(it, 2))
            }
        }
    }
    /**
     * When this fragment is not the current one, nothing is set up. It stays that way until a
     * later onStart finds it current.
     */
    override fun onStart() {
        super.onStart()
        if (screenNavigator.isCurrentFragment(this).not()) {
            return
        }
        activity?.let { ActivityHelper.setup(it) }
        // With no active babies, the app goes to onboarding and finishes. It returns before any
        // manager or subscription is created, so onStop then unregisters subscriptions that were
        // never made.
        if (babyRoomDatabaseManager.activeBabies.isEmpty()) {
            screenNavigator.startActivityAndFinish(OnBoardingActivity::class.java)
            return
        }
        cardsFeedDependencyImpl.updateFeedCount()
        // The manager receives only a weak reference to the injected feed provider.
        cardsFeedManager = CardsFeedManager.getOrCreate(WeakReference(cardsFeedDependencyImpl))
        if (CmsModule.getInstance().hasCards(ContentKey.current())) {
            articlesDataProvider.reloadCards()
        }
        // The adapter is attached before the navigation event, and the subscriptions and EventBus
        // registration come last. The sticky UserSessionEvent can therefore trigger a second
        // reload straight away.
        reloadCards()
        logNavigationEvent()
        subscribeEvents()
        registerCMSContentObserver()
        eventBusWrapper.register(this)
    }

    /**
     * Undoes each registration made in onStart and flushes impressions one last time.
     */
    override fun onStop() {
        super.onStop()
        unsubscribeCmsContent()
        FeedTracker.stop(this)
        eventBusWrapper.unRegister(this)
        rxEventing.unregister(this)
        updateImpressions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addItemDecorations()
        // With the item animator removed, reloads and adapter swaps appear at once, with no change
        // animations.
        binding?.cardsFeedList?.itemAnimator = null
        binding?.cardsFeedList?.addOnScrollListener(scrollListener)
        // Removed again in onDestroyView, so onAppBackgrounded fires only while a view exists.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun getPriority(): Int {
        return 0
    }


    /**
     * Attached holders are weak references, and collected ones are skipped. Nothing is tracked
     * without a binding or an impression manager. OnePixel applies only to GamCardModel cards with a
     * dfpModel.
     */
    private fun updateImpressions() {
        // attachedHolders is read from the CardsFeedAdapter class, not from this fragment's
        // adapter instance.
        val holders = CardsFeedAdapter.attachedHolders.iterator()
        while (holders.hasNext()) {
            val holder = holders.next().get() ?: continue
            val viewableImpressionNonGam = babyAppPreference.isViewableImpressionNonGam
            val recyclerView = binding?.cardsFeedList ?: continue
            val impressionTypes = cardsFeedManager?.impressionManager
                    ?.getImpressionTypes(recyclerView, holder, viewableImpressionNonGam)
                    ?: continue
            // One holder can report several impression types in the same pass. Types other than
            // OnePixel and ViewableImpression are ignored.
            for (impressionType in impressionTypes) {
                when (impressionType) {
                    ImpressionManager.ImpressionType.OnePixel -> (holder.getCardModel() as? GamCardModel)?.dfpModel?.let {
                        it.adWrapper?.nativeAd?.recordImpression()
                        trackGamImpression(holder)
                    }
                    ImpressionManager.ImpressionType.ViewableImpression -> {
                        trackViewableImpression(holder)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A failed lookup of the current baby is recorded and does not stop the reload. The adapter is
     * attached either way.
     */
    private fun reloadCards() {
        BabyPlusLogger.debug("CardsFeedFragment", "addCards")
        try {
            val activeBaby = babyRoomDatabaseManager.currentBaby
            activeBaby?.let {
                cardCount = AgeCalculator.calculate(it)
                articlesDataProvider.updateContent(it)
            }
        } catch (e: IllegalStateException) {
            e.recordThrowable()
        }
        // Each reload asks the manager for an adapter bound to the activity through a weak
        // reference, then swaps it into the list.
        cardsAdapter = cardsFeedManager?.attach(WeakReference(activity as Context))
        binding?.cardsFeedList?.adapter = cardsAdapter
        // The saved position is restored after the new adapter is in place, then impressions are
        // evaluated for the holders that are now attached.
        restoreLayoutManagerState()
        updateImpressions()
    }

    private fun addItemDecorations() {
        binding?.let {
            it.cardsFeedList.addItemDecoration(SpacingItemDecoration(1))
            it.cardsFeedList.addItemDecoration(CardItemDecoration())
        }
    }

    /**
     * ContentKey.current() is read again on each call, so observe and removeObservers both use the
     * key current at the moment of the call.
     */
    private fun cmsContentStatus(): LiveCardList =
        CmsModule.getInstance().getCardState(ContentKey.current())

    private fun unsubscribeCmsContent() {
        cmsContentStatus().removeObservers(this)
    }


}
