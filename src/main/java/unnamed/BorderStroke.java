/*
 * Holds an immutable stroke made of a float width and a Brush, with value equality over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderStroke {

  public final float width;
  public final Brush brush;
  public BorderStroke(float width, Brush brush) {
    this.width = width;
    this.brush = brush;
  }

  public final Brush getBrush() {
    return brush;
  }

  public final float getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BorderStroke)) {
      return false;
    } else if (!bb1.h(this.width, ((BorderStroke) other).width)) {
      return false;
    } else if (!Intrinsics.areEqual(this.brush, ((BorderStroke) other).brush)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Mixes bb1.i of the width with the brush hash using the multiplier 31, reading the same two
    // fields that equals reads.
    return bb1.i(this.width) * 31 + this.brush.hashCode();
  }

  @Override
  public String toString() {
    return "BorderStroke(width=" + bb1.j(this.width) + ", brush=" + this.brush + ')';
  }

}
