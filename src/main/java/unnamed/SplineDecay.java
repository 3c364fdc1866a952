/*
 * Supplies the platform scroll friction, read once when the class loads, and a composable helper
 * that returns a DecaySpec built from a SplineFloatDecaySpec over the current density.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class SplineDecay {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final DecaySpec rememberDecay(androidx.compose.runtime.a composer, int changedFlags) {
        composer.x(904445851);
        if (androidx.compose.runtime.b.G()) {
            androidx.compose.runtime.b.S(904445851, changedFlags, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }
        // Density is read from a composition local. The spec is rebuilt through
        // DecaySpecFactory.generate and stored only when densityChanged is true or the value read
        // back equals a_4.a(); otherwise the object read back is reused, so the same density keeps
        // the same spec.
        DensityConverter density = (DensityConverter) composer.k(CompositionLocalsKt.e());
        Float densityValue = density.getDensity();
        composer.x(1157296644);
        boolean densityChanged = composer.P(densityValue);
        Object remembered = composer.y();
        if (densityChanged || remembered == androidx.compose.runtime.a.a_4.a()) {
            remembered = DecaySpecFactory.generate(new SplineFloatDecaySpec(density));
            composer.o(remembered);
        }
        composer.O();
        DecaySpec decaySpec = (DecaySpec) remembered;
        if (androidx.compose.runtime.b.G()) {
            androidx.compose.runtime.b.R();
        }
        composer.O();
        return decaySpec;
    }
}
