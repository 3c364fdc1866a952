package unnamed;

import androidx.compose.ui.text.SpanStyleKt;

public abstract class SpanStyleInterpolator {

    // Interpolates both values of two instances by the given fraction.
    public static final qa6 interpolate(qa6 start, qa6 stop, float fraction) {
        // Both components use the same fraction, so they move in step. The third argument is
        // always null.
        return new qa6(SpanStyleKt.f(start.b(), stop.b(), fraction) ,
                SpanStyleKt.f(start.c(), stop.c(), fraction) ,
                null);
    }
}
