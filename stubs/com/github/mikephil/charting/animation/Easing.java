// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }

    static TimeInterpolator interpolator(EasingOption option) {
        return t -> t < 0.5f ? 2f * t * t : 1f - (2f - 2f * t) * (2f - 2f * t) / 2f;
    }
}
