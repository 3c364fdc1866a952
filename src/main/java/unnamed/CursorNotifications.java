/*
 * Static wrappers over Cursor's notification-URI getter and setter that reject null arguments with
 * Kotlin's parameter checks.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CursorNotifications {
   public static final CursorNotifications INSTANCE = new CursorNotifications();

   public static final List getNotificationUris(Cursor cursor) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      List<Uri> notificationUris = cursor.getNotificationUris();
      // Throws instead of passing on a null list from the cursor.
      Intrinsics.checkNotNull(notificationUris);
      return notificationUris;
   }

   public static final void setNotificationUris(Cursor cursor, ContentResolver cr, List uris) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      Intrinsics.checkNotNullParameter(cr, "cr");
      Intrinsics.checkNotNullParameter(uris, "uris");
      cursor.setNotificationUris(cr, uris);
   }
}
