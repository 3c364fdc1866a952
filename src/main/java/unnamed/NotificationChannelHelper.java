package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Helper for the creation of notification channels.
 */

public abstract class NotificationChannelHelper {

    /**
     * Create and configure a channel on the passed notification manager
     * then rebuild the passed notification with the new channel
     * @param context a context to restore the builder
     * @param notificationManager to use
     * @param notification to rebuild
     * @param channelKey of a notification entity
     * @param channelNameStr of a notification entity
     * @return a notification associated to a notification channel, or null if the channel is disabled
     */

    public static Notification buildOnChannel(Context context, NotificationManager notificationManager, Notification notification,
                                              String channelKey, String channelNameStr) {
        // Create the channel first
        notificationManager.createNotificationChannel(new NotificationChannel(channelKey, channelNameStr, NotificationManager.IMPORTANCE_DEFAULT));
        // A disabled channel shows nothing
        if (notificationManager.getNotificationChannel(channelKey).getImportance() == NotificationManager.IMPORTANCE_NONE) {
            // Creating a channel that already exists keeps the importance the user chose, so this
            // check sees the user's current setting. Callers must handle the null return.
            return null;
        }
        // Rebuild the notification with the channel
        Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
        // The recovered builder keeps the passed notification's content, so only the channel id
        // changes.
        builder.setChannelId(channelKey);
        return builder.build();
    }

    /**
     * Get a flag of an existing channel to check whether it is enabled
     * @param notificationManager to use to lookup an existing channel
     * @param channelKey of a notification entity
     * @return true if the channel exist and is enable, false if the channel exist and is disable, true if the channel does not exist
     */
    public static boolean isChannelEnabled(NotificationManager notificationManager, String channelKey) {
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelKey);
        // A channel that was never created counts as enabled; only an existing channel at
        // IMPORTANCE_NONE gives false.
        return (notificationChannel== null || notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);
    }

}
