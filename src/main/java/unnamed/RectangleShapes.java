/*
 * Holds a single shape whose outline is a rectangle spanning the packed size value; layout
 * direction and density are ignored, and toString returns its name.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class RectangleShapes {

  public static final OutlineShape RectangleShape = new OutlineShape() {
     @Override
     public ShapeOutline.Rectangle createOutline(long size, LayoutDirection layoutDirection, DensityConverter density) {
        return new ShapeOutline.Rectangle(SizeFactory.toRect(size));
     }

     @Override
     public String toString() {
        return "RectangleShape";
     }
  };

  public static final OutlineShape getRectangleShape() {
     return RectangleShape;
  }
}
