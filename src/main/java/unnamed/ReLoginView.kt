package unnamed

/** The re-login screen's view side (ReLoginFragment); it declares no members. */
interface ReLoginView : ChartBase
