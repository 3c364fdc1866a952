/*
 * Supplies an Android Notification.Builder on demand and leaves how it is created to implementers.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}
