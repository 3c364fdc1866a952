/*
 * Packs two floats into one long by their raw bits, such as a width and height or a density and
 * font scale.
 */
package unnamed;

public abstract class PackedSize {

  public static final class Companion {
    public Companion() {
    }

    public final long getUnspecified() {
      return PackedSize.unspecified;
    }
  }

  public static final Companion Companion = new Companion();

  /**
   * A packed value whose two halves are both unspecified (NaN).
   */
  public static final long unspecified = pack(Float.NaN, Float.NaN);

  public static long asPacked(long data) {
    return data;
  }

  public static long pack(float width, float height) {
    long widthBits = (long) Float.floatToRawIntBits(width);
    long heightBits = (long) Float.floatToRawIntBits(height);
    // The width goes to the high 32 bits, and masking the height bits keeps a sign-extended
    // negative int from overwriting that half, so pack(1f, 2f) gives 0x3F80000040000000.
    return asPacked(widthBits << 32 | heightBits & 4294967295L);
  }

  public static long packFromDensity(DensityConverter density) {
    return pack(density.getDensity(), density.getFontScale());
  }

  public static final boolean areEqual(long v1, long v2) {
    return v1 == v2;
  }
}
