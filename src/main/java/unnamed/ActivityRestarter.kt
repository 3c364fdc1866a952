package unnamed

import android.app.Activity

/** Closes every activity of the app's task, so the screen started next begins a clean one. */
object ActivityRestarter {
    @JvmStatic
    fun restart(activity: Activity) {
        activity.finishAffinity()
    }
}
