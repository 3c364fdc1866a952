/*
 * Static OpenGL ES 2.0 helpers: upload a bitmap as a new texture, generate and delete buffer and
 * texture names, clamp and interpolate numbers and colours, and read a monotonic clock in seconds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;

import java.util.Random;

public abstract class GlUtils {
    public static void assertCondition(boolean x, String message) {
    }

    public static void beginGlTrace() {
    }


    /**
     * Generates one texture name, binds it, sets two filter parameters and uploads level 0 from
     * the bitmap; the new name is returned and the texture is left bound.
     */
    public static int uploadBitmapTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        endGlTrace();
        GLES20.glGenTextures(1, textures, 0);
        endGlTrace();
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameterf(3553, 10241, 9728.0F);
        GLES20.glTexParameterf(3553, 10240, 9729.0F);
        double time = currentTimeSeconds();
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        double elapsed = currentTimeSeconds() - time;
        // Uploads slower than half a second are logged as a warning but still succeed.
        if (elapsed > 0.5D) {
            AppLogger.warn("RM", "Took " + elapsed + " seconds to upload texture ");
        }

        endGlTrace();
        return textures[0];
    }

    public static float clampFloat(float x, float min, float max) {
        // If min is above max the result is max; for example, clampFloat(5, 8, 3) gives 3.
        return Math.min(max, Math.max(min, x));
    }
    public static float lerp(float a, float b, float t) {
        // t is not clamped: with a=0 and b=8, t=0.25 gives 2 and t=2 gives 16.
        return (1.0f - t) * a + t * b;
    }

    public static double currentTimeSeconds() {
        // nanoTime has no fixed origin, so only differences between two readings mean anything.
        return System.nanoTime() / 1000000000.0;
    }

    public static int clampInt(int x, int min, int max) {
        return Math.min(max, Math.max(min, x));
    }

    public static void deleteBuffer(int id) {
        int[] tmp = new int[]{id};
        GLES20.glDeleteBuffers(1, tmp, 0);
    }

    public static void deleteTexture(int id) {
        int[] tmp = new int[]{id};
        GLES20.glDeleteTextures(1, tmp, 0);
    }

    public static void endGlTrace() {
    }

    public static int genBuffer() {
        int[] tmp = new int[1];
        GLES20.glGenBuffers(1, tmp, 0);
        return tmp[0];
    }

    public static int getApiLevel() {
        // When memory is low this reports 15, whatever the device runs.
        return MemoryManager.getInstance().isLowMemory() ? 15 : Build.VERSION.SDK_INT;
    }

    public static Random random = new Random();

    public static RgbaColor lerpColor(RgbaColor a, RgbaColor b, float t) {
        float omt = 1.0f - t;
        return new RgbaColor(a.a * omt + b.a * t, a.b * omt + b.b * t, a.c * omt + b.c * t,
                a.d * omt + b.d * t);
    }

    public static void traceLabel(String text) {
    }
}
