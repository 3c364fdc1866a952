package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the activity now in front, for code that needs one and gets none handed in. */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun setup(activity: Activity) = attach(activity)
}
