package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.hp.babyapp.R

/** A running timer card (TimerCard): its primary timer's text; a tap goes to the card's click handler. */
class TimerCardViewHolder(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(R.layout.dpui_layout_card_timer, parent, cardModel) {

    private var model: BaseCard = cardModel

    override fun bindCard(cardModel: BaseCard) {
        val card = cardModel as? TimerCard ?: return
        val timer = card.primaryTimerData
        itemView.findViewById<TextView>(R.id.dpuiCardTimerText)!!.text = listOfNotNull(timer.title, timer.subtitle)
            .filter { it.isNotEmpty() }.joinToString(" ")
    }

    override fun getCardModel(): BaseCard = model

    override fun configureCard(cardModel: BaseCard) {
        model = cardModel
    }
}
