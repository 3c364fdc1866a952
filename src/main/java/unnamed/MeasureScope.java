/*
 * Measurement scope that forwards density, layout direction and size queries to a replaceable
 * densityScope, which starts as DensityDefaults.DEFAULT. It also holds the current
 * LayoutConstraints.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

public final class MeasureScope implements DensityConverter {
    public DensityAndLayout densityScope = DensityDefaults.DEFAULT;
    /**
     * Null until updateConstraints or setConstraints is called, so getConstraints can return null
     * before then.
     */
    public LayoutConstraints layoutConstraints;

    @Override
    public float getDensity() {
        // Reads through two levels: first the scope's density object, then that object's own
        // getDensity value.
        return this.densityScope
                .getDensity()
                .getDensity();
    }

    @Override
    public float getDensity2() {
        return this.densityScope
                .getDensity()
                .getDensity2();
    }

    public final LayoutDirection getLayoutDirection() {
        return this.densityScope.getLayoutDirection();
    }

    public final long getSize() {
        return this.densityScope.getSize();
    }

    public final LayoutConstraints updateConstraints(Function1 constraints) {
        // Builds fresh constraints on every call and replaces the stored ones; the stored
        // reference then points only to the newest object.
        LayoutConstraints constraints2 = new LayoutConstraints(constraints);
        this.layoutConstraints = constraints2;
        return constraints2;
    }

    public final LayoutConstraints getConstraints() {
        return this.layoutConstraints;
    }

    public final void setConstraints(LayoutConstraints constraints) {
        this.layoutConstraints = constraints;
    }

    public final void setDensityScope(DensityAndLayout densityScope) {
        this.densityScope = densityScope;
    }
}
