package unnamed

/**
 * What the Silhouette support card runs: a tap on the card (onViewClick) or its "Watch now" button
 * (start). No implementation exists in this tree; the card's provider is handed one.
 */
interface SilhouetteSupportCardInteractor : ViewClickHandler {
    fun start()
}
