package unnamed

import android.app.Activity
import android.view.WindowManager

/** Shows the activity full screen while a full-screen screen is started, and restores it when stopped. */
object ActivityStateHelper {
    @JvmStatic
    fun onStart(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    @JvmStatic
    fun onStop(activity: Activity) = activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
