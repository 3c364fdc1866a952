/*
 * Receives tap and drag gestures at packed touch positions for text selection; each gesture method
 * returns a boolean, and drag calls take a selection adjustment.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public interface SelectionGestureListener {
    boolean onTap(long touchPosition);
    boolean onDragStart(long touchPosition, SelectionAdjustment adjustment);
    boolean onDrag(long touchPosition, SelectionAdjustment adjustment);
    boolean onDragEnd(long touchPosition);
    void reset();
}
