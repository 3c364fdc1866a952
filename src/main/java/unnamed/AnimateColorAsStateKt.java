/*
 * Animates a packed color value toward a target in Compose and returns the animated state. Bits 2,
 * 4 and 8 of j replace the spec, label and listener with their defaults. The function then gets a
 * converter for the target's color space, building a new one only when the check reports a change,
 * and hands the animation to AnimateAsStateKt.d.
 */
package unnamed;

import androidx.compose.animation.ColorVectorConverterKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.ui.graphics.colorspace.c;
import kotlin.jvm.functions.Function1;

public abstract class AnimateColorAsStateKt {

    /**
     * Shared spring spec, used whenever bit 2 of j asks for the default animationSpec.
     */
    public static final SpringSpec defaultSpec;

    static 
    {
        defaultSpec = AnimationUtilsKt.createSpringSpecWithDefaults(0.0F, 0.0F, null, 7, null);
    }

    public static final ValueSource2 animateColorAsState(long targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener, androidx.compose.runtime.a composer, int i, int j)
    {
        // Each composer.x call in this method is matched by a later composer.O call, in nested
        // order, so keep them paired when adding early returns.
        composer.x(-451899108);
        if ((j & 2) != 0)
        {
            animationSpec = defaultSpec;
        }
        label = (j & 4) != 0 ? "ColorAnimation" : label;
        if ((j & 8) != 0)
        {
            finishedListener = null;
        }
        // The matching call after the animation runs under the same check, which keeps the two
        // paired.
        if (androidx.compose.runtime.b.G())
        {
            androidx.compose.runtime.b.S(-451899108, i, -1, "androidx.compose.animation.animateColorAsState (SingleValueAnimation.kt:61)");
        }
        // The converter is remembered per color space of the target color.
        final c colorSpace = Color2.colorSpace(targetValue);
        composer.x(1157296644);
        boolean changed = composer.P(colorSpace);
        Object obj = composer.y();
        // Otherwise the object already held by the composer is reused, including when it equals
        // the value returned by androidx.compose.runtime.a.a_4.a().
        if (changed || obj == androidx.compose.runtime.a.a_4.a())
        {
            obj = (TwoWayConverter)ColorVectorConverterKt.a(Color2.Companion).invoke(Color2.colorSpace(targetValue));
            composer.o(obj);
        }
        composer.O();
        TwoWayConverter twowayconverter = (TwoWayConverter)obj;
        Color2 color = Color2.box(targetValue);
        // The int passed on is built from i by masking and shifting its bits.
        ValueSource2 state = AnimateAsStateKt.d(color, twowayconverter, animationSpec, null, label, finishedListener, composer, i & 0xe | 0x240 | (i << 6) & 0xe000 | (i << 6) & 0x70000, 8);
        if (androidx.compose.runtime.b.G())
        {
            androidx.compose.runtime.b.R();
        }
        composer.O();
        return state;
    }
}
