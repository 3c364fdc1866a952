/*
 * Converts between packed ARGB colors and CAM16 appearance attributes, and searches for
 * displayable colors with a requested hue, chroma and L*. convertArgb runs the forward model under
 * a Cam16ViewingConditions: XYZ, a matrix to three channel responses, adaptation, compression,
 * then opponent signals. fromJchWith builds attributes straight from J, chroma and hue, and
 * toArgbWith inverts the model back to ARGB. solveForTone bisects J for a color whose L* matches,
 * and argbFromJchWith bisects chroma around it, falling back to gray when nothing fits. Instances
 * are immutable, and distance compares their J*, a* and b* coordinates.
 */
package unnamed;

public class ColorAppearanceModel {
   /**
    * lightness holds J, brightness Q, colorfulness M and saturation s. hue is in degrees and lies
    * in [0, 360) when it comes from convertArgb, but fromJchWith stores it exactly as passed.
    */
   public final float hue;
   public final float chroma;
   public final float lightness;
   public final float brightness;
   public final float colorfulness;
   public final float saturation;
   public final float jStar;
   public final float aStar;
   public final float bStar;

   public ColorAppearanceModel(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jStar, float aStar, float bStar) {
      this.hue = hue;
      this.chroma = chroma;
      this.lightness = lightness;
      this.brightness = brightness;
      this.colorfulness = colorfulness;
      this.saturation = saturation;
      this.jStar = jStar;
      this.aStar = aStar;
      this.bStar = bStar;
   }

   // Binary search over lightness for a color of the given hue and chroma whose L* matches the target.
   public static ColorAppearanceModel solveForTone(float hue, float chroma, float lstar) {
      // J is searched from 0 to 100. Both best deltas start at 1000, so the early exit below
      // cannot fire until a candidate has been accepted.
      float high = 100.0F;
      float bestDeltaL = 1000.0F;
      float low = 0.0F;
      ColorAppearanceModel best = null;
      float bestDeltaE = 1000.0F;
      // Each pass halves the interval. Starting from a width of 100, the body runs 14 times before
      // the width drops to about 0.0061, which is below 0.01.
      while (Math.abs(low - high) > 0.01F) {
         float mid = (high - low) / 2.0F + low;
         int argb = fromJch(mid, chroma, hue).toArgb();
         float candidateLstar = ColorConverter.lightnessOfColor(argb);
         float deltaL = Math.abs(lstar - candidateLstar);
         // Only candidates within 0.2 of the target L* are examined further.
         if (deltaL < 0.2F) {
            ColorAppearanceModel candidate = fromArgb(argb);
            // The candidate is rebuilt from the real ARGB, so its hue and chroma reflect clipping
            // into the displayable range. Comparing it with the ideal color of the requested hue,
            // at the candidate's own J and chroma, measures how far the hue drifted.
            float deltaE = candidate.distance(fromJch(candidate.getLightness(), candidate.getChroma(), hue));
            if (deltaE <= 1.0F) {
               // A passing candidate replaces the previous best even when its deltas are larger,
               // so the last passing candidate is the one returned.
               best = candidate;
               bestDeltaL = deltaL;
               bestDeltaE = deltaE;
            }
         }
         // Stops early only when both L* and hue match exactly.
         if (bestDeltaL == 0.0F && bestDeltaE == 0.0F) {
            break;
         }
         // Assumes L* rises with J. A candidate darker than the target moves the lower bound up;
         // anything else moves the upper bound down.
         if (candidateLstar < lstar) {
            low = mid;
            continue;
         }
         high = mid;
      }
      // Null when no candidate met both tolerances. argbFromJchWith reads that as the chroma being
      // unreachable at this L*.
      return best;
   }

   public static ColorAppearanceModel fromArgb(int argb) {
      // The seven outputs are J, Q, M, s, J*, a*, b* in that order. The second array needs three
      // slots because convertArgb first fills it with X, Y and Z.
      float[] outputs = new float[7];
      float[] hueAndChroma = new float[3];
      convertArgb(argb, Cam16ViewingConditions.DEFAULT, outputs, hueAndChroma);
      return new ColorAppearanceModel(hueAndChroma[0], hueAndChroma[1], outputs[0], outputs[1], outputs[2], outputs[3], outputs[4], outputs[5], outputs[6]);
   }

   // hueAndChroma is used as the XYZ buffer first and receives hue and chroma; outputs may be null.
   public static void convertArgb(int argb, Cam16ViewingConditions conditions, float[] outputs, float[] hueAndChroma) {
      // XYZ is written into the caller's buffer, which is overwritten with hue and chroma at the
      // end. Its XYZ contents therefore do not survive the call, and its third slot keeps Z.
      ColorConverter.xyzFromArgb(argb, hueAndChroma);
      float[][] matrix = ColorConverter.rgbToLms;
      float x = hueAndChroma[0];
      float[] row0 = matrix[0];
      float redPart = row0[0] * x;
      float y = hueAndChroma[1];
      float redPartial = redPart + row0[1] * y;
      float z = hueAndChroma[2];
      float red = redPartial + row0[2] * z;
      float[] row1 = matrix[1];
      float green = row1[0] * x + row1[1] * y + row1[2] * z;
      float[] row2 = matrix[2];
      float blue = x * row2[0] + y * row2[1] + z * row2[2];
      // Each channel is scaled by its per-channel adaptation factor from the viewing conditions.
      float redD = conditions.getRgbFactors()[0] * red;
      float greenD = conditions.getRgbFactors()[1] * green;
      float blueD = conditions.getRgbFactors()[2] * blue;
      // The 0.42 power is applied to the magnitude only. The sign is restored in the next step, so
      // negative responses stay negative.
      float redAF = (float) Math.pow(conditions.getLuminanceFactor() * Math.abs(redD) / 100.0, 0.42);
      float greenAF = (float) Math.pow(conditions.getLuminanceFactor() * Math.abs(greenD) / 100.0, 0.42);
      float blueAF = (float) Math.pow(conditions.getLuminanceFactor() * Math.abs(blueD) / 100.0, 0.42);
      // The hyperbolic step 400·x/(x + 27.13) keeps each response strictly inside (-400, 400).
      float redA = Math.signum(redD) * 400.0F * redAF / (redAF + 27.13F);
      float greenA = Math.signum(greenD) * 400.0F * greenAF / (greenAF + 27.13F);
      float blueA = Math.signum(blueD) * 400.0F * blueAF / (blueAF + 27.13F);
      double blueADouble = blueA;
      // a and b are the opponent signals whose angle gives the hue. u feeds the eccentricity
      // denominator, and achromatic feeds J.
      float a = (float) (redA * 11.0 + greenA * -12.0 + blueADouble) / 11.0F;
      float b = (float) (redA + greenA - blueADouble * 2.0) / 9.0F;
      float greenA20 = greenA * 20.0F;
      float u = (redA * 20.0F + greenA20 + 21.0F * blueA) / 20.0F;
      float achromatic = (redA * 40.0F + greenA20 + blueA) / 20.0F;
      // atan2 yields degrees in (-180, 180], so a result of -90 is wrapped to 270.
      float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
      if (hue < 0.0F) {
         hue += 360.0F;
      } else if (hue >= 360.0F) {
         hue -= 360.0F;
      }
      float hueRadians = 3.1415927F * hue / 180.0F;
      // J is achromatic·Nbb relative to the achromatic response, raised to c·z and scaled by 100.
      // When the two are equal, J is exactly 100.
      float j = (float) Math.pow(achromatic * conditions.getBackgroundInduction() / conditions.getAchromaticResponse(), conditions.getImpact() * conditions.getNonlinearity()) * 100.0F;
      float q = 4.0F / conditions.getImpact() * (float) Math.sqrt(j / 100.0F) * (conditions.getAchromaticResponse() + 4.0F) * conditions.getLuminanceFactorRoot();
      // t combines the hue eccentricity 0.25·(cos(h + 2 rad) + 3.8) with the opponent magnitude
      // sqrt(a² + b²), divided by u + 0.305.
      float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
            * 0.25F * 3846.1538F * conditions.getChromaticInduction() * conditions.getBackgroundChromaticInduction() * (float) Math.sqrt(a * a + b * b) / (u + 0.305F);
      // alpha = (1.64 − 0.29^n)^0.73 · t^0.9, with n the background ratio. Chroma is
      // alpha·sqrt(J/100), so a J of 0 gives a chroma of 0.
      float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.getBackgroundRatio()), 0.73) * (float) Math.pow(t, 0.9);
      float chroma = (float) Math.sqrt(j / 100.0) * alpha;
      float m = conditions.getLuminanceFactorRoot() * chroma;
      // s = 50·sqrt(alpha·c/(Aw + 4)), with Aw the achromatic response. M is chroma scaled by the
      // luminance-factor root.
      float s = (float) Math.sqrt(alpha * conditions.getImpact() / (conditions.getAchromaticResponse() + 4.0F)) * 50.0F;
      // These are uniform coordinates: J* = 1.7J/(1 + 0.007J), so a J of 100 gives 100, and M* =
      // ln(1 + 0.0228M)/0.0228. a* and b* place M* at the hue angle.
      float jstar = 1.7F * j / (0.007F * j + 1.0F);
      float mstar = (float) Math.log(0.0228F * m + 1.0F) * 43.85965F;
      double hueRadiansDouble = hueRadians;
      float astar = (float) Math.cos(hueRadiansDouble) * mstar;
      float bstar = mstar * (float) Math.sin(hueRadiansDouble);
      hueAndChroma[0] = hue;
      hueAndChroma[1] = chroma;
      // Callers that need only hue and chroma can pass null for outputs.
      if (outputs != null) {
         outputs[0] = j;
         outputs[1] = q;
         outputs[2] = m;
         outputs[3] = s;
         outputs[4] = jstar;
         outputs[5] = astar;
         outputs[6] = bstar;
      }
   }

   public static ColorAppearanceModel fromJch(float j, float chroma, float hue) {
      return fromJchWith(j, chroma, hue, Cam16ViewingConditions.DEFAULT);
   }

   public static ColorAppearanceModel fromJchWith(float j, float chroma, float hue, Cam16ViewingConditions conditions) {
      // Mirrors the tail of convertArgb from J, chroma and hue without going through XYZ. The hue
      // is not wrapped.
      float brightnessScale = 4.0F / conditions.getImpact();
      double jRatio = j / 100.0;
      float q = brightnessScale * (float) Math.sqrt(jRatio) * (conditions.getAchromaticResponse() + 4.0F) * conditions.getLuminanceFactorRoot();
      float m = chroma * conditions.getLuminanceFactorRoot();
      // s divides chroma by sqrt(J/100). A J of 0 therefore makes s infinite for positive chroma
      // and NaN for zero chroma.
      float s = (float) Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.getImpact() / (conditions.getAchromaticResponse() + 4.0F)) * 50.0F;
      float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
      double hueRadians = 3.1415927F * hue / 180.0F;
      float astar = mstar * (float) Math.cos(hueRadians);
      float bstar = mstar * (float) Math.sin(hueRadians);
      // J* uses the same formula as convertArgb, so models built here and models built from ARGB
      // can be compared with distance.
      return new ColorAppearanceModel(hue, chroma, j, q, m, s, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   public static int argbFromJch(float hue, float chroma, float lstar) {
      return argbFromJchWith(hue, chroma, lstar, Cam16ViewingConditions.DEFAULT);
   }

   // Searches for the highest chroma up to the requested one that still yields a color with the given L*.
   public static int argbFromJchWith(float hue, float chroma, float lstar, Cam16ViewingConditions conditions) {
      // Chroma below 1, or an L* that rounds to 0 or less or to 100 or more, skips the search and
      // returns the gray of that L*.
      if (!(chroma < 1.0) && !(Math.round(lstar) <= 0.0) && !(Math.round(lstar) >= 100.0)) {
         // Hue is clamped, not wrapped: -10 becomes 0, not 350.
         float clampedHue = hue < 0.0F ? 0.0F : Math.min(360.0F, hue);
         ColorAppearanceModel best = null;
         boolean isFirstLoop = true;
         float low = 0.0F;
         float high = chroma;
         float mid = chroma;
         // The first pass tries the full requested chroma and returns it at once if it fits. After
         // that the loop bisects chroma, and a null result means too much chroma. For example,
         // with chroma 48 a failed first try tests 24, then 36 or 12, and so on until the interval
         // is under 0.4.
         while (Math.abs(low - high) >= 0.4F) {
            // solveForTone always works under the default viewing conditions. The conditions
            // argument affects only the final conversion.
            ColorAppearanceModel candidate = solveForTone(clampedHue, mid, lstar);
            if (isFirstLoop) {
               if (candidate != null) {
                  return candidate.toArgbWith(conditions);
               }
               mid = (high - low) / 2.0F + low;
               isFirstLoop = false;
               continue;
            }
            if (candidate == null) {
               high = mid;
            } else {
               low = mid;
               best = candidate;
            }
            mid = (high - low) / 2.0F + low;
         }
         // No chroma tried during the search produced an acceptable color.
         if (best == null) {
            return ColorConverter.grayscaleFromLightness(lstar);
         }
         return best.toArgbWith(conditions);
      }
      return ColorConverter.grayscaleFromLightness(lstar);
   }

   /**
    * Euclidean distance in J*, a*, b*, compressed to 1.41·d^0.63. A raw distance of 1 gives 1.41,
    * and 0 gives 0.
    */
   public float distance(ColorAppearanceModel other) {
      float deltaJ = this.getJStar() - other.getJStar();
      float deltaA = this.getAStar() - other.getAStar();
      float deltaB = this.getBStar() - other.getBStar();
      return (float) (Math.pow(Math.sqrt(deltaJ * deltaJ + deltaA * deltaA + deltaB * deltaB), 0.63) * 1.41);
   }

   public float getAStar() {
      return this.aStar;
   }

   public float getBStar() {
      return this.bStar;
   }

   public float getChroma() {
      return this.chroma;
   }

   public float getHue() {
      return this.hue;
   }

   public float getLightness() {
      return this.lightness;
   }

   public float getJStar() {
      return this.jStar;
   }

   public int toArgbWith(Cam16ViewingConditions conditions) {
      // t inverts alpha: chroma/sqrt(J/100), divided by (1.64 − 0.29^n)^0.73 and raised to 1/0.9.
      // Zero chroma or zero J forces t to 0, which makes gamma, a and b zero and yields a gray.
      float t = (float) Math.pow((this.getChroma() != 0.0 && this.getLightness() != 0.0 ? this.getChroma() / (float) Math.sqrt(this.getLightness() / 100.0) : 0.0F)
            / Math.pow(1.64 - Math.pow(0.29, conditions.getBackgroundRatio()), 0.73), 1.1111111111111112);
      double hueRadians = this.getHue() * 3.1415927F / 180.0F;
      float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
      // Rebuilds the achromatic signal from J by inverting the c·z power used in convertArgb.
      float ac = conditions.getAchromaticResponse() * (float) Math.pow(this.getLightness() / 100.0, 1.0 / conditions.getImpact() / conditions.getNonlinearity());
      float p1 = eHue * 3846.1538F * conditions.getChromaticInduction() * conditions.getBackgroundChromaticInduction();
      float p2 = ac / conditions.getBackgroundInduction();
      float hueSin = (float) Math.sin(hueRadians);
      float hueCos = (float) Math.cos(hueRadians);
      // gamma is the opponent magnitude solved from t, the hue and p2. a and b then split it by
      // the hue angle.
      float gamma = (0.305F + p2) * 23.0F * t / (p1 * 23.0F + 11.0F * t * hueCos + t * 108.0F * hueSin);
      float a = hueCos * gamma;
      float b = gamma * hueSin;
      float p2Scaled = p2 * 460.0F;
      // Solves the opponent equations back to the three compressed channel responses.
      float redA = (451.0F * a + p2Scaled + 288.0F * b) / 1403.0F;
      float greenA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
      float blueA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
      // Inverts the 400·x/(x + 27.13) step and then the 0.42 power, using the exponent 1/0.42. A
      // magnitude above 400 makes the quotient negative, and max clamps it to 0.
      float redCBase = (float) Math.max(0.0, Math.abs(redA) * 27.13 / (400.0 - Math.abs(redA)));
      float redC = Math.signum(redA) * (100.0F / conditions.getLuminanceFactor()) * (float) Math.pow(redCBase, 2.380952380952381);
      float greenCBase = (float) Math.max(0.0, Math.abs(greenA) * 27.13 / (400.0 - Math.abs(greenA)));
      float greenC = Math.signum(greenA) * (100.0F / conditions.getLuminanceFactor()) * (float) Math.pow(greenCBase, 2.380952380952381);
      float blueCBase = (float) Math.max(0.0, Math.abs(blueA) * 27.13 / (400.0 - Math.abs(blueA)));
      float blueC = Math.signum(blueA) * (100.0F / conditions.getLuminanceFactor()) * (float) Math.pow(blueCBase, 2.380952380952381);
      // Undoing the adaptation factors and applying lmsToRgb returns to XYZ, which ColorMath packs
      // into ARGB.
      float redF = redC / conditions.getRgbFactors()[0];
      float greenF = greenC / conditions.getRgbFactors()[1];
      float blueF = blueC / conditions.getRgbFactors()[2];
      float[][] matrix = ColorConverter.lmsToRgb;
      float[] row0 = matrix[0];
      float x = row0[0] * redF + row0[1] * greenF + row0[2] * blueF;
      float[] row1 = matrix[1];
      float y = row1[0] * redF + row1[1] * greenF + row1[2] * blueF;
      float[] row2 = matrix[2];
      return ColorMath.argbFromXyz(x, y, redF * row2[0] + greenF * row2[1] + blueF * row2[2]);
   }

   public int toArgb() {
      return this.toArgbWith(Cam16ViewingConditions.DEFAULT);
   }
}
