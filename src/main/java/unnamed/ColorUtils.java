/*
 * Puts an alpha byte above a 24-bit RGB color: 0xFF123456 with 0x80 gives 0x80123456.
 */
package unnamed;

public abstract class ColorUtils {

    public static int withAlpha(int rgb, int a) {
        return rgb & 0xffffff | a << 24;
    }
}
