/*
 * Scales a value linearly by a fixed factor: easeOut multiplies and easeIn divides, so each undoes
 * the other. With fontScale 1.5, easeOut(10) is 15 and easeIn(15) is 10; equals compares the
 * factors using Float.compare.
 */
package unnamed;

public final class LinearFontScaleConverter implements EasingCurve {
  public final float fontScale;

  @Override
  public float easeIn(float f) {
    return f / this.fontScale;
  }

  @Override
  public float easeOut(float f) {
    return f * this.fontScale;
  }

  public LinearFontScaleConverter(float f) {
    this.fontScale = f;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LinearFontScaleConverter)) {
      return false;
    }
    return Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
  }

  public int hashCode() {
    return Float.hashCode(this.fontScale);
  }

  public String toString() {
    return "LinearFontScaleConverter(fontScale=" + this.fontScale + ')';
  }
}
