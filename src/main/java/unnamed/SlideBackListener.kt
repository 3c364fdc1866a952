/*
 * Chains animations on one view: when the animation it listens to ends, it starts the given one on
 * targetView. animateMarker uses it for the right-side bounce.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

class SlideBackListener(private val targetView: TextView, private val slideAnimation: TranslateAnimation) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        targetView.startAnimation(slideAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
