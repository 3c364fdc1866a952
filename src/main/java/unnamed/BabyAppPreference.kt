package unnamed

/**
 * The name many callers use for AppPreferences, the app's preferences store.
 */
typealias BabyAppPreference = AppPreferences
