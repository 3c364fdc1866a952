/*
 * Shows a list of chip cards in a RecyclerView, choosing a timer-card layout or a general card
 * layout for each item from its DPUICardType. getItemViewType returns the type's ordinal.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the model and its
 * type to CardViewHolder.bindCardModel. bindCardModel sets the view model, copies the tag down to
 * the inner card view and wires the click. A click first runs CardUtils.handleClick, then calls
 * the card's clickHandler 300 ms later.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.philips.uicomponent.constants.DPUICardType

class CardCarouselAdapter(val cardViewModelList: List<BaseChipCard>) :
    RecyclerView.Adapter<CardCarouselAdapter.CardViewHolder>() {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // viewType is the ordinal from getItemViewType, so only DataCardTimer gets the timer
        // binding; every other type shares the general card binding, which the else branch of
        // bindCardModel casts to.
        val cardBinding: ViewDataBinding = if (viewType == DPUICardType.DataCardTimer.ordinal) {
            CarouselTimerCardBinding.inflate(inflater, container, false)
        } else {
            CarouselCardBinding.inflate(inflater, container, false)
        }

        // Copies the tag of the container's grandparent onto the card root; this requires the
        // RecyclerView to sit two levels inside a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        cardBinding.root.tag = (container.parent.parent as ConstraintLayout).tag

        return CardViewHolder(cardBinding, cardBinding.root)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bindCardModel(cardViewModelList[position], cardViewModelList[position].dpuiCardType)
    }

    /**
     * Must agree with the viewType check in onCreateViewHolder so that the binding casts in
     * bindCardModel find the class they expect.
     */
    override fun getItemViewType(position: Int): Int = cardViewModelList[position].dpuiCardType.ordinal

    override fun getItemCount(): Int = cardViewModelList.size

    class CardViewHolder(val itemViewBinding: ViewDataBinding, var itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            fun onCardClick(cardModel: BaseChipCard, view: View) {
                CardUtils.handleClick(view, cardModel)
                // The click handler runs on the view's message queue after 300 ms, not within the
                // click itself, so it comes after whatever handleClick started.
                view.postDelayed({ dispatchCardClick(cardModel, view) }, 300)
            }

            fun dispatchCardClick(cardModel: BaseChipCard, view: View) {
                cardModel.clickHandler?.onViewClick(view)
            }
        }

        /**
         * Casting cardModel to TimerCard requires every DataCardTimer model to be a TimerCard.
         * itemView is reassigned to the inner card root, so the click listener below attaches
         * there rather than to the holder's original root.
         */
        fun bindCardModel(cardModel: BaseChipCard, dpuiCardType: DPUICardType) {
            val stubHelper = StubHelper()

            when (dpuiCardType) {
                DPUICardType.DataCardTimer -> {
                    (itemViewBinding as CarouselTimerCardBinding).setViewModel(cardModel as TimerCard)
                    (itemViewBinding as CarouselTimerCardBinding).timerView.root.tag = itemViewBinding?.root?.tag
                    itemView = (itemViewBinding as CarouselTimerCardBinding).timerView.root
                }
                else -> {
                    (itemViewBinding as CarouselCardBinding).setViewModel(cardModel)
                    // Only the general card fills its footer container through StubHelper; the
                    // timer branch has no footer step.
                    stubHelper.bind((itemViewBinding as CarouselCardBinding).cardView.content.body.footer.getContainer(), cardModel)
                    (itemViewBinding as CarouselCardBinding).cardView.root.tag = itemViewBinding?.root?.tag
                    itemView = (itemViewBinding as CarouselCardBinding).cardView.root
                }
            }

            // Set again on every bind, which replaces the previous listener, so a recycled holder
            // always reports the model bound last.
            itemView.setOnClickListener { onCardClick(cardModel, it) }
        }
    }

}
