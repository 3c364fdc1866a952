package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.hp.babyapp.R

/**
 * An ad coupon card in one of its two layouts (with or without a body): the card's title as the
 * headline and its subtitle as the body, where the layout has one.
 */
class CouponCardViewHolder(cardModel: BaseCard, parent: ViewGroup, @LayoutRes layoutRes: Int) :
    CardViewHolder(layoutRes, parent, cardModel) {

    private var model: BaseCard = cardModel

    override fun bindCard(cardModel: BaseCard) {
        val text = cardModel.cardTextModel?.titleSubtitleModel
        itemView.findViewById<TextView>(R.id.couponHeadline)!!.text = text?.title ?: ""
        itemView.findViewById<TextView>(R.id.couponBody)?.text = text?.subtitle ?: ""
    }

    override fun getCardModel(): BaseCard = model

    override fun configureCard(cardModel: BaseCard) {
        model = cardModel
    }
}
