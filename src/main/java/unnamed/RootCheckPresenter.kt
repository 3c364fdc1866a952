/*
 * Decides whether the device-root warning must appear before moving on to the next screen. setView
 * stores the host and points dialogNavigator at its activity. It then advances at once if the
 * popup was already acknowledged, or else starts RootCheckUtil's check. The injected fields must
 * be set before setView runs.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.RootCheckUtil
import javax.inject.Inject

class RootCheckPresenter constructor(private val databaseManager: BabyDataRepository) : DefaultLifecycleBridge, RootCheckUtil.RootCheckCallback {

    private var view: ScreenHost? = null
    @Inject
    lateinit var babyAppPreference: AppPreferences
    @Inject
    lateinit var memoriesUseCases: MemoriesUseCases
    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    val isRootWarningSeen: Boolean
        get() = babyAppPreference.isNewUserEmailVerificationPending

    fun setView(view: ScreenHost) {
        this.view = view
        view?.let {
            dialogNavigator.setActivity(it.context as AppCompatActivity)
            if (babyAppPreference.isRootPopupShown) {
                it.showNextScreen(Bundle(), false)
            } else {
                // RootCheckUtil reports back through this presenter's onResult.
                RootCheckUtil.isDeviceRooted(this)
            }
        }
    }

    val firstBaby: BabyProfile?
        get() {
            val babies = databaseManager.allBabies
            // Returns the first entry of allBabies, or null when the list is empty.
            return if (!babies.isEmpty()) babies[0] as BabyProfile else null
        }

    fun syncMemoriesIfNeeded() {
        // Only ever clears the face-a-day reminder preference and never sets it back on.
        if (!memoriesUseCases.hasMemories()) {
            babyAppPreference.isFaceADayReminder = false
        }
    }

    /**
     * Records the rooted state as a user property. The acknowledged flag is saved only when the
     * user confirms the dialog, so a device that is not rooted is checked again on every setView.
     */
    override fun onResult(isRooted: Boolean) {
        babyPlusAnalytics.setBooleanUserProperty("device", "rooted", isRooted)
        if (isRooted) {
            dialogNavigator.showDialogWithStringRes(R.string.alert_title,
                    R.string.device_root_warning_message,
                    R.string.ok,
                    -1,
                    listener = object : DialogNavigator.DialogNavigationListener {
                        override fun onPositive() {
                            babyAppPreference.isRootPopupShown = true
                            view?.showNextScreen(Bundle(), false)
                        }
                    })
        } else {
            view?.showNextScreen(Bundle(), false)
        }
    }

    fun currentView(): ScreenHost? {
        return view
    }

}
