/*
 * Picks decoder sample sizes for an encoded image. A starting size comes from a scale factor, as a
 * power of two for JPEG and any integer otherwise. It is then raised until the image's larger side
 * fits the maximum bitmap size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DownsampleUtils {
   public static final DownsampleUtils INSTANCE = new DownsampleUtils();

   public static final float getRotationScale(RotationSettings rotationOptions, ResizeSettings resizeOptions, EncodedPicture encodedImage) {
      Intrinsics.checkNotNullParameter(rotationOptions, "rotationOptions");
      Intrinsics.checkNotNullParameter(encodedImage, "encodedImage");
      // An invalid image throws IllegalStateException; otherwise the scale is 1, whatever options
      // are passed.
      if (!EncodedPicture.isValid(encodedImage)) {
         throw new IllegalStateException("Check failed.".toString());
      }

      return 1.0F;
   }

   public static final int computeSampleSize(RotationSettings rotationOptions, ResizeSettings resizeOptions, EncodedPicture encodedImage, int maxBitmapSize) {
      Intrinsics.checkNotNullParameter(rotationOptions, "rotationOptions");
      Intrinsics.checkNotNullParameter(encodedImage, "encodedImage");
      int sampleSize;
      // An invalid image gets sample size 1 without throwing.
      if (!EncodedPicture.isValid(encodedImage)) {
         sampleSize = 1;
      } else {
         float scale = getRotationScale(rotationOptions, resizeOptions, encodedImage);
         int initialSampleSize;
         if (encodedImage.getImageFormat() == ImageFormats.JPEG) {
            initialSampleSize = computeSampleSizePowerOfTwo(scale);
         } else {
            initialSampleSize = computeSampleSizeLinear(scale);
         }

         int maxDimension = Math.max(encodedImage.getHeight(), encodedImage.getWidth());
         float maxSize = (float)maxBitmapSize;
         int current = initialSampleSize;

         while(true) {
            sampleSize = current;
            // The division is done in integers before the comparison. E.g. a 5000 px side with a
            // 2048 limit tries 1, 2, 4 for JPEG (1250 fits) and 1, 2, 3 for other formats (1666
            // fits).
            if ((float)(maxDimension / current) <= maxSize) {
               break;
            }

            if (encodedImage.getImageFormat() == ImageFormats.JPEG) {
               current *= 2;
            } else {
               ++current;
            }
         }
      }

      return sampleSize;
   }

   public static final int computeInitialSampleSize(EncodedPicture encodedImage, int bitmapConfigBytes, int maxBitmapSize) {
      Intrinsics.checkNotNullParameter(encodedImage, "encodedImage");
      int sampleSize = encodedImage.getSampleSize();
      int width = encodedImage.getWidth();
      int height = encodedImage.getHeight();

      // Starts from the image's own sample size and doubles it. E.g. 4000 by 3000 at 4 bytes per
      // pixel is 48,000,000; with a limit of 20,000,000, size 1 doubles once to 2, which gives
      // 12,000,000.
      while(width * height * bitmapConfigBytes / sampleSize / sampleSize > maxBitmapSize) {
         sampleSize *= 2;
      }

      return sampleSize;
   }

   public static final int computeSampleSizeLinear(float scale) {
      int result;
      // Returns k-1 for the smallest k from 2 where 1/k plus a third of 1/(k²-k) is at most scale.
      // For scale 0.5, k = 2 gives about 0.667 and k = 3 gives about 0.389, so the result is 2.
      if (scale > 0.6666667F) {
         result = 1;
      } else {
         int candidate = 2;

         while(true) {
            double value = (double)candidate;
            if (1.0D / value + 1.0D / (Math.pow(value, 2.0D) - value) * 0.33333334F <= (double)scale) {
               result = candidate - 1;
               break;
            }

            ++candidate;
         }
      }

      return result;
   }

   public static final int computeSampleSizePowerOfTwo(float scale) {
      // Scales above two thirds keep full size. Otherwise this returns the first power of two s,
      // from 2 up, whose double n meets 4/(3n) ≤ scale. E.g. scale 0.2 rejects 2 (n = 4 gives
      // 0.333) and returns 4 (n = 8 gives 0.167).
      if (scale > 0.6666667F) {
         return 1;
      }

      int sampleSize = 2;

      while(true) {
         int next = sampleSize * 2;
         double inverse = 1.0D / (double)next;
         if (inverse + 0.33333334F * inverse <= (double)scale) {
            return sampleSize;
         }

         sampleSize = next;
      }
   }
}
