/*
 * Converts between float values and sp TextUnits using getFontScale. It scales linearly, or
 * through an easing curve from FontScaleCurves when the scale is non-linear and FontScaleSettings
 * is not disabled.
 */
package unnamed;

public interface FontScaleConverter {

    float getFontScale();

    default long toSp(float px) {
        FontScaleCurves fontScaleCurves = FontScaleCurves.INSTANCE;
        if (fontScaleCurves.isNonLinear(getFontScale()) && !FontScaleSettings.isDisabled()) {
            EasingCurve curve = fontScaleCurves.forScale(getFontScale());
            // Without a curve for this scale, plain division is used; for example, 30 at scale 1.5
            // gives 20 sp.
            return TextUnitKt.spFloat(curve != null ? curve.easeIn(px) : px / getFontScale());
        }
        return TextUnitKt.spFloat(px / getFontScale());
    }

    default float toPx(long sp) {
        // Any unit other than sp is rejected with IllegalStateException.
        if (!TextUnitType.getTypeSame(TextUnit.getUnitTypeId(sp), TextUnitType.INSTANCE.getSp())) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        FontScaleCurves fontScaleCurves = FontScaleCurves.INSTANCE;
        if (fontScaleCurves.isNonLinear(getFontScale()) && !FontScaleSettings.isDisabled()) {
            EasingCurve curve = fontScaleCurves.forScale(getFontScale());
            float rawFloat = TextUnit.getRawFloat(sp);
            // Mirrors toSp: easeOut undoes the curve, and with no curve the value is multiplied
            // back by the scale.
            return DensityUtils.toDp(curve != null ? curve.easeOut(rawFloat) : rawFloat * getFontScale());
        }
        return DensityUtils.toDp(TextUnit.getRawFloat(sp) * getFontScale());
    }
}
