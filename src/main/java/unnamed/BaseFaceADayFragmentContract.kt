package unnamed

/** View side of a face-a-day grid page inside the face-a-day tabs. */
interface BaseFaceADayFragmentContract : ChartBase {
    /** The page was attached to its tabs container (null: no container yet). */
    fun navigateTo(tabsContainer: BaseTabsFragment?)

    /** The page is going away; what it tracks is reported when it starts again. */
    fun onDestroyPrepare()
}
