package unnamed

import android.app.Application

/** The feed's session: the application the card feed runs in (AppInstances), kept once the feed starts. */
object SessionTracker {
    @JvmStatic
    fun track(application: Application?) {
        if (application != null) {
            AppInstances.application = application
        }
    }
}
