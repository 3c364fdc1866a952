/*
 * Fills a CursorAnchorInfo builder's editor bounds info from one Rect2, converting it to an
 * Android RectF for both the editor bounds and the handwriting bounds, and returns the builder so
 * calls can be chained.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    public static final CursorAnchorInfoHelper instance = new CursorAnchorInfoHelper();

    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect2 rect2) {
        return builder.setEditorBoundsInfo(EditorBoundsBuilders.newBuilder().setEditorBounds(RectConversions.toAndroidRectF(rect2)).setHandwritingBounds(RectConversions.toAndroidRectF(rect2)).build());
    }
}
