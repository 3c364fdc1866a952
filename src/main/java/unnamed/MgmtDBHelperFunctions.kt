package unnamed

/**
 * The callbacks MgmtDatabaseManager reports to: that the management data changed (and whether to
 * show a save), and whether the user finished onboarding.
 */
class MgmtDBHelperFunctions(val onDataChanged: (Boolean) -> Unit, val isOnboarded: () -> Boolean)
