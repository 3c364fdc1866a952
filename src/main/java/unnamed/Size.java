/*
 * Value class that keeps a width and a height as raw float bits in one long. The static Impl
 * methods and accessors work on the unboxed long, and a Size object only wraps it for boxing,
 * equality, hashing and printing. The Unspecified value makes the width and height accessors
 * throw, so callers must test for it first.
 */
package unnamed;

import kotlin.jvm.internal.FloatCompanionObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Size {
   public static final Companion Companion = new Companion(null);
   public static final long Zero = ls5.a(0.0F, 0.0F);
   /**
    * The getters compare against this as a long. A float NaN never equals itself, so comparing the
    * raw bits is what lets this value be detected.
    */
   public static final long Unspecified = ls5.a(Float.NaN, Float.NaN);
   public final long packedValue;

   public Size(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final long getUnspecified() {
      return Unspecified;
   }

   public static final long getZero() {
      return Zero;
   }

   /**
    * Wraps a packed value where an object is required.
    */
   public static final Size box(long value) {
      return new Size(value);
   }

   // The width is stored in the upper 32 bits.
   public static final float getWidth(long $this$width) {
      if ($this$width == getUnspecified()) {
         String message = "Size is unspecified";
         throw new IllegalStateException(message.toString());
      } else {
         FloatCompanionObject helper = FloatCompanionObject.INSTANCE;
         // The shift brings the high half down, and the mask and int cast keep exactly 32 bits for
         // intBitsToFloat to read back.
         return Float.intBitsToFloat((int)($this$width >> 32 & 4294967295L));
      }
   }

   public static long constructorImpl(long packedValue) {
      return packedValue;
   }

   /**
    * Equality is by packed bits, so 0.0 and -0.0 sides differ while identical NaN bit patterns are
    * equal.
    */
   public static boolean equalsImpl(long $this, Object other) {
      if (!(other instanceof Size)) {
         return false;
      }
      return $this == ((Size) other).unboxImpl();
   }

   /**
    * Compares two unboxed values without creating Size objects.
    */
   public static final boolean equalsImpl0(long first, long second) {
      return first == second;
   }

   // The height is stored in the lower 32 bits.
   public static final float getHeight(long $this$height) {
      if ($this$height == getUnspecified()) {
         String message = "Size is unspecified";
         throw new IllegalStateException(message.toString());
      } else {
         FloatCompanionObject helper = FloatCompanionObject.INSTANCE;
         return Float.intBitsToFloat((int)($this$height & 4294967295L));
      }
   }

   /**
    * Absolute values give a positive extent for negative sides. Example: (-3, 2) gives 2.
    */
   public static final float getMinDimension(long $this) {
      return Math.min(Math.abs(getWidth($this)), Math.abs(getHeight($this)));
   }

   public static int hashCodeImpl(long $this) {
      return Long.hashCode($this);
   }

   /**
    * Unspecified throws through the getters. NaN sides compare false here, so they do not count as
    * empty.
    */
   public static final boolean isEmpty(long $this) {
      return getWidth($this) <= 0.0F || getHeight($this) <= 0.0F;
   }

   /**
    * Unspecified gets its own label instead of reaching the throwing getters. Other values format
    * each side through me2.a with argument 1.
    */
   public static String toStringImpl(long $this) {
      String result;
      if ($this != Size.Companion.getUnspecified()) {
         StringBuilder builder = (new StringBuilder(16)).append("Size(");
         float width = getWidth($this);
         StringBuilder widthBuilder = builder.append(me2.a(width, 1)).append(", ");
         float height = getHeight($this);
         result = widthBuilder.append(me2.a(height, 1)).append(')').toString();
      } else {
         result = "Size.Unspecified";
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(packedValue, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(packedValue);
   }

   public final long unboxImpl() {
      return packedValue;
   }

   @Override
   public String toString() {
      return toStringImpl(packedValue);
   }

   /**
    * These getters forward to the static ones, so both access paths return the same constants.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final long getUnspecified() {
         return Size.getUnspecified();
      }

      public final long getZero() {
         return Size.getZero();
      }
   }
}
