/*
 * Forwards every interpolation query to whichever of two curve objects was configured last.
 * setFirstCurve switches to the CurveInterpolator created with the object, and setSecondCurve
 * switches to a SpringInterpolator and starts it. Until either setter runs, the first curve is
 * active. getInterpolation, getValue and isFinished therefore answer for the most recently
 * selected curve only.
 */
package unnamed;

public class CombinedInterpolator extends ValueInterpolator {
    public CurveInterpolator firstInterpolator = new CurveInterpolator();
    public SpringInterpolator curveInterpolator;
    public InterpolationCurve activeInterpolator;

    public CombinedInterpolator() {
        this.activeInterpolator = firstInterpolator;
    }

    public void setFirstCurve(float param1, float param2, float param3, float param4, float param5, float param6) {
        this.activeInterpolator = this.firstInterpolator;
        this.firstInterpolator.setCurve(param1, param2, param3, param4, param5, param6);
    }

    public void setSecondCurve(float pointOneX, float pointOneY, float pointTwoX, float pointTwoy, float pointThreeX,
                               float pointThreeY, float initVelocity, int iterations) {
        // Created only on the first call, so later calls restart the same instance instead of
        // replacing it.
        if(curveInterpolator == null) {
            curveInterpolator = new SpringInterpolator();
        }

        this.activeInterpolator = this.curveInterpolator;
        curveInterpolator.start(pointOneX, pointOneY, pointTwoX, pointTwoy, pointThreeX, pointThreeY,
                initVelocity, iterations);
    }

    @Override
    public float getInterpolation(float param1) {
        return this.activeInterpolator.getInterpolation(param1);
    }

    @Override
    public float getValue() {
        return this.activeInterpolator.getValue();
    }

    public boolean isFinished() {
        return this.activeInterpolator.isFinished();
    }
}
