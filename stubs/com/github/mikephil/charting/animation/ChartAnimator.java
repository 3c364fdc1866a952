// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** The animation phases that renderers scale the data by. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener listener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.interpolator(easing));
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            listener.onAnimationUpdate(a);
        });
        animator.start();
    }
}
