package unnamed

import android.view.View
import java.lang.ref.WeakReference

/** Holds the screen's view weakly, so the holder never keeps it alive. */
object ViewReferenceHolder {
    private var viewRef: WeakReference<View?> = WeakReference(null)

    @JvmStatic
    fun setView(view: WeakReference<View?>) {
        viewRef = view
    }
}
