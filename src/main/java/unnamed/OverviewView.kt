package unnamed

/** The contract view of the charts overview (OverviewFragment); it declares no members. */
interface OverviewView : ChartBase
