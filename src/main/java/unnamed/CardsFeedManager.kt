/*
 * Keeps one shared card feed that is rebound to whichever screen calls getOrCreate. attach clears
 * old cards and impression times and starts observing card updates. It then restores any saved
 * card sequence through the presenter and returns the injected adapter. Each LiveData update swaps
 * the adapter's list and sends an insert or remove notification. detach drops the host link so the
 * next attach skips the restore.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.philips.cardsfeed.component.CardsFeedAdapter
import com.philips.cardsfeed.component.ImpressionManager
import com.philips.cardsfeed.component.core.Action
import com.philips.cardsfeed.component.model.CardSequence
import com.philips.cardsfeed.component.model.ObservableCardData
import java.lang.ref.WeakReference
import java.util.LinkedList
import javax.inject.Inject

class CardsFeedManager private constructor(context: WeakReference<*>) {

    /**
     * attach reads the host from this field, not from its own argument, and detach sets it to
     * null.
     */
    private var contextRef: WeakReference<*>? = context

    val presenter: CardsPresenter = CardsPresenter(context)

    private val observableCardData: ObservableCardData = ObservableCardData(context)
    val impressionManager: ImpressionManager = ImpressionManager(context)

    val cardSequence: CardSequence?
            get() = CardSequenceLoader.cachedSequence

    /**
     * getOrCreate sets this only on a new instance, through the Decorator call. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardsAdapter: CardsFeedAdapter

    init {
        // Runs once per construction, so a reused instance does not track a new session.
        SessionTracker.track(AppInstances.application)
    }

    val cardsLiveData: LiveData<CardAction>
        get() = observableCardData.getUpdates() as LiveData<CardAction>

    fun attach(context: WeakReference<*>): CardsFeedAdapter {
        observableCardData.clearCards()
        impressionManager.impressionTimes.clear()
        (context.get() as Context?)?.let { observeCards(it) }
        contextRef?.let {
            val host = it.get() as CardsHost?
            host?.let {
                // loadSequence may return null, and then no cards are restored.
                CardSequenceLoader.INSTANCE.loadSequence(it)?.run {
                    presenter.restoreCards(this, observableCardData)
                }
            }
        }
        return cardsAdapter
    }

    fun observeCards(context: Context) {
        cardsLiveData.observe(context as LifecycleOwner, { cardAction: CardAction ->
            // When data available, put it in the list
            handleCardChange(cardAction)
        })
    }

    fun detach() {
        contextRef = null
        presenter.host = null
    }

    private fun handleCardChange(cardAction: CardAction) {
        // The list is replaced for every action. Actions other than Insert and Remove change the
        // data without any notification.
        cardsAdapter.setCardsList(observableCardData.cards as LinkedList<BaseChipCard>)
        when (cardAction.action) {
            Action.Insert -> cardsAdapter.notifyItemRangeInserted(cardAction.positionStart, cardAction.positionEnd)
            Action.Remove -> cardsAdapter.notifyItemRangeRemoved(cardAction.positionStart, cardAction.positionEnd)
            else -> {}
        }
    }

    companion object {
        private var instance: CardsFeedManager? = null

        /**
         * On reuse, the instance is detached first. Then the manager, presenter and card data are
         * pointed at the new dependency before it is returned.
         */
        fun getOrCreate(cardsFeedDependency: WeakReference<*>): CardsFeedManager {
            instance?.apply {
                detach()
                setContextRef(this, cardsFeedDependency)
                presenter.host = cardsFeedDependency
                getCardData(this).ownerRef = cardsFeedDependency
            } ?: run {
                val manager = CardsFeedManager(cardsFeedDependency)
                instance = manager
                Decorator.builder().build().apply(manager)
            }
            // instance is always set by this point, so the fallback constructor is not reached.
            return instance ?: CardsFeedManager(cardsFeedDependency)
        }

        private fun getCardData(cardsFeedManager: CardsFeedManager): ObservableCardData {
            return cardsFeedManager.observableCardData
        }

        private fun setContextRef(cardsFeedManager: CardsFeedManager, contextRef: WeakReference<*>) {
            cardsFeedManager.contextRef = contextRef
        }
    }
}
