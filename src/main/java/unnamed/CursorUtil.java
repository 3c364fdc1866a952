/*
 * Copies query results into an in-memory MatrixCursor and looks up column indexes by name. The
 * copy reads every remaining row of the source cursor, keeps each cell's stored type, and then
 * closes the source, so callers only hold the returned copy. getColumnIndexOrThrow builds on
 * findColumnIndex, which tries the plain name, then the backtick-quoted name, then a fallback.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cursor utils
 */
public abstract class CursorUtil {
    /**
     * Reads from the cursor's current position onward, so any rows it has already moved past are
     * not copied.
     */
    public static final Cursor copyToMatrixCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        MatrixCursor matrixCursor;
        try {
            // The row count is only a capacity hint for the matrix.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    int type = cursor.getType(i);
                    // The type codes follow Cursor's field types: 0 null, 1 integer, 2 float, 3
                    // string, 4 blob. Any other code throws, and that ends the copy through the
                    // catch below.
                    if (type == 0) {
                        objArr[i] = null;
                    } else if (type == 1) {
                        objArr[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        objArr[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        objArr[i] = cursor.getString(i);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        objArr[i] = cursor.getBlob(i);
                    }
                }
                matrixCursor.addRow(objArr);
            }
        } catch (Throwable th) {
            // The original throwable is rethrown, and the source cursor is still handed to
            // closeSuppressed together with that failure.
            try {
                throw th;
            } finally {
                Closeables.closeSuppressed(cursor, th);
            }
        }
        // On success the source is passed to closeSuppressed with no failure, so the caller must
        // not use it afterwards.
        Closeables.closeSuppressed(cursor, null);
        return matrixCursor;
    }

    public static final int findColumnIndex(Cursor cursor, String str) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        Intrinsics.checkNotNullParameter(str, "name");
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // For example, a column stored as `order` with backticks is not found as "order", so the
        // quoted form is tried next.
        int columnIndex2 = cursor.getColumnIndex("`" + str + "`");
        return columnIndex2 < 0 ? findColumnIndexFallback(cursor, str) : columnIndex2;
    }

    /**
     * Returns -1 whatever its arguments, so a name that fails both lookups is reported as not
     * found.
     */
    public static final int findColumnIndexFallback(Cursor cursor, String str) {
        return -1;
    }

    public static final int getColumnIndexOrThrow(Cursor cursor, String str) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        Intrinsics.checkNotNullParameter(str, "name");
        int findColumnIndex = findColumnIndex(cursor, str);
        if (findColumnIndex >= 0) {
            return findColumnIndex;
        }
        // If listing the column names fails, the message ends in "unknown" rather than hiding the
        // real error.
        String str2 = "unknown";
        try {
            String[] columnNames = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
            // With the default arguments the names are joined with ", ", so ["_id","name"] gives
            // "_id, name".
            str2 = ArraysKt.joinToString$default(columnNames, null, null, null, 0, null, null, 63, null);
        } catch (Exception unused) {
        }
        throw new IllegalArgumentException("column '" + str + "' does not exist. Available columns: " + str2);
    }
}
