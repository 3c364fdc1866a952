/*
 * A composable helper. When z2 is true it appends to the modifier a remembered
 * BeyondBoundsModifierLocal built from the state, info, flag, layout direction and orientation.
 * When z2 is false it returns the modifier unchanged. It also holds a thrower for unsupported
 * beyond-bounds directions.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LazyLayoutBeyondBoundsKt {
    public static final Modifier lazyLayoutBeyondBoundsModifier(Modifier modifier, BeyondBoundsState state, BeyondBoundsInfo beyondBoundsInfo, boolean z, LayoutDirection layoutDirection, Orientation orientation, boolean z2, Composer composer, int i) {
        // The outer replaceable group wraps the whole call, tracing included, so groups stay
        // balanced whether or not z2 is set.
        composer.startReplaceableGroup(1331498025);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1331498025, i, -1, "androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier (LazyLayoutBeyondBoundsModifierLocal.kt:51)");
        }
        if (z2) {
            Object[] objArr = {state, beyondBoundsInfo, Boolean.valueOf(z), layoutDirection, orientation};
            composer.startReplaceableGroup(-568225417);
            boolean changed = false;
            // Each of the five keys goes through composer.changed. OR-ing instead of stopping
            // early lets every key be recorded for the next comparison.
            for (int i2 = 0; i2 < 5; i2++) {
                changed |= composer.changed(objArr[i2]);
            }
            Object remembered = composer.rememberedValue();
            // A new instance is built only when a key changed or nothing is remembered yet.
            // Otherwise the same modifier is reused across recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new BeyondBoundsModifierLocal(state, beyondBoundsInfo, z, layoutDirection, orientation);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            modifier = modifier.then((Modifier) remembered);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return modifier;
    }

    public static final Void throwBeyondBoundsUnsupported() {
        return failUnsupportedDirection();
    }

    public static final Void failUnsupportedDirection() {
        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction".toString());
    }
}
