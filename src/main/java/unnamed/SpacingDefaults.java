/*
 * Holds one shared ShapesData built from uniform values of 4, 4 and 0 dp. getDefaults returns that
 * same instance every time.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final ShapesData defaults = new ShapesData(
            EdgeInsetsKt.uniformFloat(DensityUtils.toDp((float) 4.0F)),
            EdgeInsetsKt.uniformFloat(DensityUtils.toDp((float) 4.0F)),
            EdgeInsetsKt.uniformFloat(DensityUtils.toDp((float) 0.0F)));

    public static final ShapesData getDefaults() {
        return defaults;
    }
}
