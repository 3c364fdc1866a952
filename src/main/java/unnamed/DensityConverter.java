/*
 * Converts between dp, px and sp using getDensity as pixels per dp; the sp paths go through toDp
 * and toSp. A packed size equal to its unspecified sentinel maps to the other type's sentinel
 * instead of being scaled.
 */
package unnamed;

import kotlin.math.MathKt;

public interface DensityConverter extends FontScaleConverter {
   default int dpToIntPx(float dp) {
      float px = this.dpToPx(dp);
      int rounded;
      // Both positive and negative infinity map to Integer.MAX_VALUE. Finite values round to the
      // nearest int: for example, density 2.5 and 3 dp give 7.5 px, which rounds to 8.
      if (Float.isInfinite(px)) {
         rounded = Integer.MAX_VALUE;
      } else {
         rounded = MathKt.roundToInt(px);
      }

      return rounded;
   }

   default float dpToPx(float dp) {
      return dp * this.getDensity();
   }

   float getDensity();

   default float pxToDp(float px) {
      return DensityUtils.toDp(px / this.getDensity());
   }

   default float pxToDpInt(int px) {
      return DensityUtils.toDp((float)px / this.getDensity());
   }

   default long pxToSp(float px) {
      return this.toSp(this.pxToDp(px));
   }

   default long toDpSize(long size) {
      long unspecified = Size.Companion.getUnspecified();
      long dpSize;
      // The sentinel is compared before unpacking, so it is never scaled as if it were a width and
      // a height.
      if (size != unspecified) {
         dpSize = DpSizeFactory.create(this.pxToDp(Size.getWidth(size)), this.pxToDp(Size.getHeight(size)));
      } else {
         dpSize = DpSize.Companion.getUnspecified();
      }

      return dpSize;
   }

   default long toPxSize(long dpSize) {
      long unspecified = DpSize.Companion.getUnspecified();
      long size;
      if (dpSize != unspecified) {
         size = SizeFactory.create(this.dpToPx(DpSize.getWidth(dpSize)), this.dpToPx(DpSize.getHeight(dpSize)));
      } else {
         size = Size.Companion.getUnspecified();
      }

      return size;
   }

   default float spToPx(long textUnit) {
      // Only sp units are accepted; any other unit type throws IllegalStateException.
      if (TextUnitType.isSame(TextUnit.getUnitTypeId(textUnit), TextUnitType.Companion.getSp())) {
         return this.dpToPx(this.toDp(textUnit));
      } else {
         String message = "Only Sp can convert to Px";
         throw new IllegalStateException(message.toString());
      }
   }
}
