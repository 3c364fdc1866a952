package unnamed;

/** A colour as four float channels: a red, b green, c blue, d alpha (0..1). */
public final class RgbaColor {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public RgbaColor(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
