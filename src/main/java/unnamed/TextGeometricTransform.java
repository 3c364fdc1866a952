package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Horizontal scale and skew applied to text.
 */
public final class TextGeometricTransform {
  public static final Companion Companion = new Companion(null);

  /**
   * Neutral transformation with scaleX = 1.0f and skewX = 0.0f.
   */
  public static final TextGeometricTransform d = new TextGeometricTransform(1.0F, 0.0F);

  /**
   * Returns the neutral transformation.
   *
   * @return A neutral transformation with scaleX = 1.0f, and skewX = 0.0f.
   */
  public static final TextGeometricTransform a() {
    return d;
  }

  public final float scaleX;

  public final float skewX;

  /**
   * No checks: any float, including NaN, is accepted.
   */
  public TextGeometricTransform(float scaleX, float skewX) {
    this.scaleX = scaleX;
    this.skewX = skewX;
  }

  /**
   * Horizontal scale factor.
   */
  public final float getScaleX() {
    return this.scaleX;
  }

  /**
  * Horizontal skew factor.
  */
  public final float getSkewX() {
    return this.skewX;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TextGeometricTransform)) {
      return false;
    } else {
      float scaleX = this.scaleX;
      final TextGeometricTransform that = (TextGeometricTransform)other;
      // Compares with ==, so a NaN field makes two separate instances unequal.
      return scaleX == that.scaleX && this.skewX == that.skewX;
    }
  }

  @Override
  public int hashCode() {
    // Combines both field hashes with multiplier 31, matching the fields that equals compares.
    return Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.skewX);
  }

  @NonNull
  @Override
  public String toString() {
    return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ")";
  }

  public static final class Companion {
    /**
     * The argument is ignored; Companion is built with null above.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    /**
     * Returns the neutral transformation.
     *
     * @return A neutral transformation with scaleX = 1.0f, and skewX = 0.0f.
     */
    public final TextGeometricTransform a() {
      return TextGeometricTransform.a();
    }
  }
}
