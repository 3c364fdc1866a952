package unnamed

import android.view.View

/** A carousel card's click handler that also hears which page the user turned to. */
interface CarouselActionHandler {
    fun onCarouselPageSelected(view: View, card: BaseChipCard)
}
