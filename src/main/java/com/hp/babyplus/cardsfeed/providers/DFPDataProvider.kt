package com.hp.babyplus.cardsfeed.providers

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.daryl.DarylManager
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import unnamed.AdExchangeCardItem
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BaseCardProvider
import unnamed.CardGroup
import unnamed.DfpModel
import unnamed.ScreenNavigator
import unnamed.SequenceLookup
import java.lang.ref.WeakReference

/**
 * The Today feed's ad cards ("GAM" entries). For an entry it asks DarylManager for the ad of the
 * entry's placement and shows no card meanwhile; when an ad comes back, its card is added to the
 * feed. Ads already served stay for their entries until the feed layout changes (clearCaches).
 * Where no ad can be had (no network, no fill), the entry simply has no card.
 */
class DFPDataProvider(
    val context: Context,
    val gson: Gson,
    val screenNavigator: ScreenNavigator,
    val babyPlusAnalytics: BabyPlusAnalyticsTracker,
    val eventBusWrapper: EventBusWrapper,
    val deepLinkUtil: DeepLinkUtil,
    val darylManager: DarylManager,
    val activity: WeakReference<Activity>
) : BaseCardProvider(), LifecycleObserver {

    private val ads = HashMap<Sequence, DfpModel>()
    private val positions = HashMap<Sequence, Pair<Int, Int>>()
    private var observableCardData: ObservableCardData? = null

    override fun getCards(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<*>? {
        this.observableCardData = observableCardData
        positions[sequence] = sequenceNumber to sequencePosition
        ads[sequence]?.let { return listOf(createCard(it, sequence)) }
        darylManager.refreshAd(sequence)
        return null
    }

    private fun createCard(ad: DfpModel, sequence: Sequence): AdExchangeCardItem {
        val (sequenceNumber, position) = positions[sequence] ?: (0 to 0)
        return AdExchangeCardItem(activity, sequenceNumber, position, ad)
    }

    /** An ad came back for an entry: it is kept and its card joins the feed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(response: SequenceLookup) {
        val sequence = response.sequence ?: return
        val ad = response.findValue(sequence) ?: return
        ads[sequence] = ad
        observableCardData?.updateCards(CardGroup(createCard(ad, sequence), 0, 0), ObservableCardData.UpdateType.Asynchronous)
    }

    fun clearCaches() {
        ads.clear()
        positions.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleEventResume(owner: LifecycleOwner) {
        darylManager.registerEventBus()
        eventBusWrapper.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleEventPause(owner: LifecycleOwner) {
        eventBusWrapper.unRegister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleEventDestroy(owner: LifecycleOwner) {
        darylManager.unregisterEventBus()
        observableCardData = null
    }
}
