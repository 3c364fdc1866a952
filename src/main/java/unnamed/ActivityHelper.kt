package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity in front: BaseActivity attaches each activity it creates, and the Today feed sets
 * its host up again when it starts; the feed's action cards open their screens on it
 * (ApplicationUtils.currentActivity). Held weakly, so a finished activity is let go.
 */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = current?.get()

    @JvmStatic
    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun setup(activity: Activity) {
        attach(activity)
    }
}
