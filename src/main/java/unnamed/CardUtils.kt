package unnamed

import android.view.View

/** What a tap on a feed card does: its click handler opens the card's screen, and it shows as chosen. */
object CardUtils {
    @JvmStatic
    fun handleCardClick(view: View, card: BaseCard) {
        card.clickHandler?.onViewClick(view)
    }

    /** A tap on a carousel page: the page shows as chosen at once; its click handler runs after. */
    @JvmStatic
    fun handleClick(view: View, card: BaseCard) {
        card.isSelected = true
        view.isSelected = true
    }

    @JvmStatic
    fun markSelected(holder: CardViewHolder, view: View) {
        holder.getCardModel().isSelected = true
        view.isSelected = true
    }
}
