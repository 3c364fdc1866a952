/*
 * Static helper that throws on a null cursor or bundle, then attaches the bundle with
 * Cursor.setExtras.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class CursorExtras {
    public static final CursorExtras INSTANCE = new CursorExtras();

    public static final void setExtras(Cursor cursor, Bundle bundle) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        cursor.setExtras(bundle);
    }
}
