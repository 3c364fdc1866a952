/*
 * Padding values whose start and end sides depend on the layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ContentPadding {
  public float getStart(LayoutDirection layoutDirection);
  public float getTop();
  public float getEnd(LayoutDirection layoutDirection);
  public float getBottom();
}
