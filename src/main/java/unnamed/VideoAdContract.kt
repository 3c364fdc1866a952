package unnamed

/** The expanded video ad's view side: the kind of screen it is and where its links go. */
interface VideoAdContract : ChartBase {
    fun getScreenType(): Int

    fun openDeepLink(link: String)
}
