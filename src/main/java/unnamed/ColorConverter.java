/*
 * Turns packed colors into linearized channels, XYZ and lightness, and turns a lightness back into
 * an opaque gray. lightnessOfColor chains linearizeChannel, colorToY and yToLightness, while
 * lightnessToY and grayscaleFromLightness go the other way. XYZ values share a 0 to 100 scale with
 * whitePoint.
 */
package unnamed;

import android.graphics.Color;

/**
 * Helper class used to convert colors between color spaces,
 * e.g. grayscale, XYZ and CIE lightness.
 */
public abstract class ColorConverter {
	//
	// XYZ Constants
	//

	public static final float[][] rgbToLms = new float[][] {
		{ 0.401288f, 0.650173f, -0.051461f },
		{ -0.250268f, 1.204414f, 0.045854f },
		{ -0.002079f, 0.048952f, 0.953127f }
	};

	public static final float[][] lmsToRgb = new float[][] {
		{ 1.8620678f, -1.0112547f, 0.14918678f },
		{ 0.38752654f, 0.62144744f, -0.00897398f },
		{ -0.0158415f, -0.03412294f, 1.0499644f }
	};

	public static final float[] whitePoint = { 95.047f, 100f, 108.883f };

	/**
	 * The middle row yields Y and its weights sum to 1, so white, whose linearized channels are
	 * all 100, gives Y = 100.
	 */
	public static final float[][] rgbToXyz = new float[][] {
		{ 0.41233894f, 0.35762063f, 0.18051042f },
		{ 0.2126f, 0.7152f, 0.0722f },
		{ 0.01932141f, 0.11916382f, 0.9503448f }
	};

	/**
	 * Lightness below 1 or above 99 returns opaque black or white at once. Otherwise x, y and z
	 * get the same relative value, so the scaled XYZ is neutral. For lightness 50, fy = 66/116 and
	 * all three are about 0.184, which gives XYZ near 17.5, 18.4 and 20.1.
	 */
	public static int grayscaleFromLightness(float lightness) {
		if (lightness < 1) {
			return 0xff000000;
		} else if (lightness > 99) {
			return 0xffffffff;
		}

		final float fy = (lightness + 16) / 116;

		final float y;
		if (lightness > 8) {
			y = fy * fy * fy;
		} else {
			y = lightness / 903.2963f;
		}

		final boolean flag = fy * fy * fy > 0.008856452f;
		final float x = flag ? fy * fy * fy : (fy * 116 - 16) / 903.2963f;
		final float z = flag ? fy * fy * fy : (fy * 116 - 16) / 903.2963f;

		final int r = androidx.core.graphics.ColorUtils.XYZToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
		return r;
	}

	public static float lightnessOfColor(int color) {
		final float y = colorToY(color);
		final float lightness = yToLightness(y);
		return lightness;
	}

	/**
	 * Input Y is on the 0 to 100 scale. Y = 100 gives cbrt(1) * 116 - 16 = 100, and very small Y
	 * takes the linear branch.
	 */
	public static float yToLightness(float y) {
		final float Yr = y / 100;
		if (Yr <= 0.008856452f) {
			return Yr * 903.2963f;
		} else {
			return (float) Math.cbrt(Yr) * 116 - 16;
		}
	}

	public static float interpolate(float from, float to, float fraction) {
		final float output = from + (to - from) * fraction;
		return output;
	}

	/**
	 * Returns 0 to 100: channel 255 gives 100 and 0 gives 0, with low values on the linear
	 * segment.
	 */
	public static float linearizeChannel(int channel) {
		float f = (float) channel / 255;
		if (f <= 0.04045f) {
			f = f / 12.92f;
		} else {
			f = (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
		}
		return f * 100;
	}

	public static void colorToXyz(int color, float[] xyzOut) {
		final float R = linearizeChannel(Color.red(color));
		final float G = linearizeChannel(Color.green(color));
		final float B = linearizeChannel(Color.blue(color));

		xyzOut[0] = rgbToXyz[0][0] * R + rgbToXyz[0][1] * G + rgbToXyz[0][2] * B;
		xyzOut[1] = rgbToXyz[1][0] * R + rgbToXyz[1][1] * G + rgbToXyz[1][2] * B;
		xyzOut[2] = rgbToXyz[2][0] * R + rgbToXyz[2][1] * G + rgbToXyz[2][2] * B;
	}

	public static float colorToY(int color) {
		final float R = linearizeChannel(Color.red(color));
		final float G = linearizeChannel(Color.green(color));
		final float B = linearizeChannel(Color.blue(color));

		final float y = rgbToXyz[1][0] * R + rgbToXyz[1][1] * G + rgbToXyz[1][2] * B;
		return y;
	}

	/**
	 * Inverse of yToLightness. For example, lightness 50 gives (66/116)^3 * 100, about 18.4.
	 */
	public static float lightnessToY(float lightness) {
		if (lightness > 8) {
			return (float) Math.pow((lightness + 16.0) / 116.0, 3) * 100;
		} else {
			return lightness / 903.2963f * 100;
		}
	}
}
