package unnamed

import android.content.Context

/**
 * The name the receivers, services and timer screens use for NotificationScheduler.
 */
class NotificationHandler(
    context: Context,
    babyRoomDatabaseManager: BabyDataRepository,
    babyAppPreference: AppPreferences,
) : NotificationScheduler(context, babyRoomDatabaseManager, babyAppPreference)
