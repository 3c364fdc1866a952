package unnamed

import android.view.View

/**
 * A carousel card's click handler that also hears which page the user turned to; providers
 * implement it as onCardClick (the carousel's root view and the card now shown).
 */
interface CarouselActionHandler {
    fun onCardClick(carouselRootView: View, selectedCardModel: BaseChipCard)

    fun onCarouselPageSelected(view: View, card: BaseChipCard) = onCardClick(view, card)
}
