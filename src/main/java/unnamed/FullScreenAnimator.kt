package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference

/**
 * Grows a screen's view from the rect of the view that launched it (screen coordinates) to its
 * full size, and shrinks it back before handing the back press on.
 */
class FullScreenAnimator(
        private val view: View,
        private val activity: WeakReference<Activity>,
        private val launchingViewRect: Rect,
        private val backPressHandler: () -> Unit
) {
    private val duration = 300L

    fun start() {
        view.post {
            view.pivotX = 0f
            view.pivotY = 0f
            val (sx, sy, tx, ty) = rectTransform()
            view.scaleX = sx
            view.scaleY = sy
            view.translationX = tx
            view.translationY = ty
            view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(duration).start()
        }
    }

    /** Shrinks the view back to the launching rect, then runs the back-press handler. */
    fun reverse() {
        view.animate().cancel()
        val (sx, sy, tx, ty) = rectTransform()
        view.animate().scaleX(sx).scaleY(sy).translationX(tx).translationY(ty)
                .setDuration(duration)
                .withEndAction { if (activity.get()?.isFinishing == false) backPressHandler() }
                .start()
    }

    fun collapse() = reverse()

    /** The scale (x, y) and translation (x, y) that put the view, pivoted at its corner, on the rect. */
    private fun rectTransform(): FloatArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return floatArrayOf(
                launchingViewRect.width().toFloat() / view.width.coerceAtLeast(1),
                launchingViewRect.height().toFloat() / view.height.coerceAtLeast(1),
                launchingViewRect.left - (location[0] - view.translationX),
                launchingViewRect.top - (location[1] - view.translationY))
    }
}
