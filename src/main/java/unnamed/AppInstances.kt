package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** App-wide instances the card feed reads: the application and whether the app is in front. */
object AppInstances {
    @JvmField
    var application: Application? = null

    @JvmField
    val appState = AppState()

    class AppState {
        fun isActive(): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
