/*
 * Precomputes the constants of a CAM16-style color appearance model for one set of viewing
 * conditions. create derives each value from a reference white, an adapting luminance, a
 * background L* and a surround level. It reads rgbToLms, lightnessToY and interpolate from
 * ColorConverter, and the constructor simply stores the results.
 */
package unnamed;

public final class Cam16ViewingConditions {
    /**
     * The shared default uses ColorConverter's white point, a background L* of 50, surround 2 and
     * no illuminant discounting.
     */
    public static final Cam16ViewingConditions DEFAULT = create(ColorConverter.whitePoint, (float) ((ColorConverter.lightnessToY(50.0f) * 63.66197723675813d) / 100.0d), 50.0f, 2.0f, false);
    public final float achromaticResponse;
    public final float adaptingFactorRoot;
    public final float backgroundRatio;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float colorfulnessInduction;
    public final float impact;
    public final float luminanceFactor;
    public final float nonlinearity;
    /**
     * Holds the rgb_d array that create built, and getRgbFactors returns this same array, so
     * callers share it.
     */
    public final float[] rgbFactors;

    public Cam16ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float colorfulnessInduction, float impact, float chromaticInduction, float[] rgbFactors, float luminanceFactor, float adaptingFactorRoot, float nonlinearity) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.colorfulnessInduction = colorfulnessInduction;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.luminanceFactor = luminanceFactor;
        this.adaptingFactorRoot = adaptingFactorRoot;
        this.nonlinearity = nonlinearity;
    }

    /**
     * referenceWhite needs at least three components, and its index 1 is the white Y that
     * normalizes the background. Surround 0 to 2 maps f onto 0.8 to 1.0.
     */
    public static Cam16ViewingConditions create(float[] referenceWhite, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float luminanceDiscountStrength;
        float[] rgb_d = new float[3];
        float[] matrixRgb = ColorConverter.rgbToLms[0];
        // Each adapted white channel is the dot product of one rgbToLms row with referenceWhite.
        float rW = (referenceWhite[0] * matrixRgb[0]) + (referenceWhite[1] * matrixRgb[1]) + (referenceWhite[2] * matrixRgb[2]);
        float[] matrixRgb2 = ColorConverter.rgbToLms[1];
        float gW = (referenceWhite[0] * matrixRgb2[0]) + (referenceWhite[1] * matrixRgb2[1]) + (referenceWhite[2] * matrixRgb2[2]);
        float[] matrixRgb3 = ColorConverter.rgbToLms[2];
        float bW = (referenceWhite[0] * matrixRgb3[0]) + (referenceWhite[1] * matrixRgb3[1]) + (referenceWhite[2] * matrixRgb3[2]);
        // For example, surround 2 gives f = 1.0, which takes the upper branch with fraction (1.0 -
        // 0.9) * 10 = 1 between 0.59 and 0.69. Surround 0 gives f = 0.8 and fraction 0 in the
        // lower branch.
        float f = (surround / 10.0f) + 0.8f;
        float c;
        if (f >= 0.9d) {
            c = ColorConverter.interpolate(0.59f, 0.69f, (f - 0.9f) * 10.0f);
        } else {
            c = ColorConverter.interpolate(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        }
        // Discounting forces the adaptation degree to 1; otherwise it comes from f and the
        // adapting luminance, and the result is then clamped to [0, 1].
        if (discountingIlluminant) {
            luminanceDiscountStrength = 1.0f;
        } else {
            luminanceDiscountStrength = f * (1.0f - (((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)) * 0.2777778f));
        }
        float luminanceDiscountStrength2 = luminanceDiscountStrength;
        if (luminanceDiscountStrength > 1.0d) {
            luminanceDiscountStrength2 = 1.0f;
        } else if (luminanceDiscountStrength < 0.0d) {
            luminanceDiscountStrength2 = 0.0f;
        }
        // Each factor is d * 100 / channelWhite + 1 - d, so d = 0 gives 1 (no adaptation) and d =
        // 1 gives 100 / channelWhite.
        rgb_d[0] = 100.0f / rW * luminanceDiscountStrength2 + 1.0f - luminanceDiscountStrength2;
        rgb_d[1] = 100.0f / gW * luminanceDiscountStrength2 + 1.0f - luminanceDiscountStrength2;
        rgb_d[2] = 100.0f / bW * luminanceDiscountStrength2 + 1.0f - luminanceDiscountStrength2;
        // fl is built from k = 1 / (5 * La + 1); with La = 0, k = 1 and k4F = 0, so fl = 0 and the
        // adaptingFactorRoot is 0 too.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLuminance * 5.0d)));
        // n is the background Y relative to the white Y; if n is 0, pow(n, 0.2) is 0 and nbb
        // becomes infinite under float division.
        float n = ColorConverter.lightnessToY(backgroundLstar) / referenceWhite[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        // The adapted white responses are compressed with the 0.42 exponent before they enter the
        // achromatic sum.
        float[] rgbAFactors = {((float) Math.pow(((rgb_d[0] * fl) * rW) / 100.0d, 0.42d)), ((float) Math.pow(((rgb_d[1] * fl) * gW) / 100.0d, 0.42d)), ((float) Math.pow(((rgb_d[2] * fl) * bW) / 100.0d, 0.42d))};
        // Arguments land in constructor order: n as backgroundRatio, nbb * (2R + G + 0.05B) as
        // achromaticResponse, nbb for both induction fields, c as impact, f as chromaticInduction,
        // then rgb_d, fl, fl to the 0.25 power, and z.
        return new Cam16ViewingConditions(n, nbb * ((((((rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f)) * 2.0f) + ((400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f))) + (400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f) * 0.05f))), nbb, nbb, c, f, rgb_d, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public float getAchromaticResponse() {
        return this.achromaticResponse;
    }

    public float getImpact() {
        return this.impact;
    }

    public float getLuminanceFactor() {
        return this.luminanceFactor;
    }

    public float getAdaptingFactorRoot() {
        return this.adaptingFactorRoot;
    }

    public float getBackgroundRatio() {
        return this.backgroundRatio;
    }

    public float getBrightnessInduction() {
        return this.brightnessInduction;
    }

    public float getChromaticInduction() {
        return this.chromaticInduction;
    }

    public float getColorfulnessInduction() {
        return this.colorfulnessInduction;
    }

    public float[] getRgbFactors() {
        return this.rgbFactors;
    }

    public float getNonlinearity() {
        return this.nonlinearity;
    }
}
