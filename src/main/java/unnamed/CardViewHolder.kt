/*
 * Base view holder for cards in a RecyclerView. bind() data-binds the item view, re-enables it,
 * installs the click handler and creates the tag builder on first use. It then calls bindCard,
 * bindFeedTags and configureCard in that order, so subclasses can rely on the binding and tags
 * being set before configureCard runs. A click on any card other than a header card disables the
 * item view, so repeat taps are ignored until the next bind().
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.philips.uicomponent.constants.DPUICardType

abstract class CardViewHolder(itemView: View, private var cardModel: BaseCard) :
    RecyclerView.ViewHolder(itemView) {

    lateinit var dynamicFeedTagBuilder: DynamicFeedTagBuilder
    var binding: ViewDataBinding? = null

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    constructor(
        @LayoutRes layoutRes: Int,
        parent: ViewGroup,
        cardModel: BaseCard
    ) : this(
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(layoutRes, parent, false),
        cardModel
    )

    companion object {
        fun onCardClick(cardModel: BaseChipCard, holder: CardViewHolder, view: View) {
            if (cardModel.dpuiCardType != DPUICardType.HeaderCard) {
                // Blocks further clicks; bind() sets isEnabled back to true when the holder is
                // reused.
                holder.itemView.isEnabled = false
                CardUtils.handleCardClick(holder.itemView, cardModel)
                CardUtils.markSelected(holder, holder.itemView)
            }
        }
    }

    open fun onViewBound(view: View) {}

    protected abstract fun bindCard(cardModel: BaseCard)

    abstract fun getCardModel(): BaseCard

    /**
     * The cast is unchecked, so asking for the wrong T fails with ClassCastException at the
     * caller. The JvmName avoids a clash with the binding property's getter.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <T : ViewDataBinding> getBinding(): T? = binding as T?

    protected abstract fun configureCard(cardModel: BaseCard)

    fun bind(cardModel: BaseChipCard) {
        binding = DataBindingUtil.bind(this.itemView)
        this.itemView.isEnabled = true
        this.itemView.setOnClickListener { view -> onCardClick(cardModel, this, view) }

        // The tag builder is created once per holder and reused when the holder is recycled for
        // another card.
        if (!this::dynamicFeedTagBuilder.isInitialized) {
            dynamicFeedTagBuilder = DynamicFeedTagBuilder(itemView)
        }
        bindCard(cardModel)
        bindFeedTags(cardModel)
        configureCard(cardModel)
    }

    protected fun bindFeedTags(cardModel: BaseChipCard) {
        // Cards without an analyticsEvent leave the tag builder untouched.
        cardModel.analyticsEvent?.let {
            dynamicFeedTagBuilder.setTags(it.tags)
            dynamicFeedTagBuilder.bind(cardModel.badgeCount, it)
        }
    }
}
