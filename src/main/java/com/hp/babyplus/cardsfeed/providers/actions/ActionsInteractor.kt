package com.hp.babyplus.cardsfeed.providers.actions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import unnamed.ActionsFragment
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppPreferences
import unnamed.BabyDataRepository
import unnamed.FeedingTrackerFragment
import unnamed.HealthFragment
import unnamed.MilestoneScreenFragment
import unnamed.MyWeightFragment
import unnamed.ScreenNavigator
import unnamed.SoothingFragment
import unnamed.ViewClickHandler

/**
 * What the rows of the action cards and of the actions screen open: each action its tracker's
 * screen; the schedule card's "more" the full actions screen, growing out of the card; the
 * medication card's "more" the health screen's medication tab, one of its reminders that medicine.
 */
class ActionsInteractor(
    val screenNavigator: ScreenNavigator,
    val databaseManager: BabyDataRepository,
    val context: Context,
    val babyAppPreference: AppPreferences,
    val babyPlusAnalytics: BabyPlusAnalyticsTracker
) {

    private fun opens(screen: () -> Fragment) = object : (Activity?) -> Unit {
        override fun invoke(activity: Activity?) {
            screenNavigator.showFragment(screen())
        }
    }

    val actions: Map<Action, (Activity?) -> Unit> = mapOf(
        Action.FEED to opens { FeedingTrackerFragment.newInstance(TrackerType.NURSING_FEED) },
        Action.TIME_SINCE_LAST_FEED to opens { FeedingTrackerFragment.newInstance(TrackerType.NURSING_FEED) },
        Action.NURSING_FEED_ACTIVE_TIMER to opens { FeedingTrackerFragment.newInstance(TrackerType.NURSING_FEED) },
        Action.ARE_YOU_BREASTFEEDING to opens { FeedingTrackerFragment.newInstance(TrackerType.NURSING_FEED) },
        Action.SLEEPING to opens { SoothingFragment.factory.newInstance(TrackerType.SLEEPING, 0, false) },
        Action.TIME_SINCE_LAST_SLEEP to opens { SoothingFragment.factory.newInstance(TrackerType.SLEEPING, 0, false) },
        Action.SLEEPING_ACTIVE_TIMER to opens { SoothingFragment.factory.newInstance(TrackerType.SLEEPING, 0, true) },
        Action.CRYING_ACTIVE_TIMER to opens { SoothingFragment.factory.newInstance(TrackerType.CRYING, 1, true) },
        Action.NAPPY to opens { NappyManualFragment.newInstance(null) },
        Action.TIME_SINCE_LAST_NAPPY to opens { NappyManualFragment.newInstance(null) },
        Action.MY_WEIGHT to opens { MyWeightFragment.newInstance() },
        Action.FACE_A_DAY to opens { FaceADayFragment() },
        Action.NEXT_MILESTONE to opens { MilestoneScreenFragment.newInstance(null, null) }
    )

    /** The schedule card's "more": the actions screen, growing out of the tapped card. */
    val conditionalListener = object : ViewClickHandler {
        override fun onViewClick(v: View) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            screenNavigator.showFragment(ActionsFragment(rect))
        }
    }

    /** The medication card's "more": the health screen on its medication tab. */
    val medicationListener = object : ViewClickHandler {
        override fun onViewClick(v: View) {
            screenNavigator.showFragment(HealthFragment.factory.newInstance(TrackerType.MEDICATION, 1))
        }
    }

    /** A reminder row of the medication card: that medicine's entry. */
    fun showMedicationMoment(view: View, moment: Any?) {
        screenNavigator.showFragment(ManualMedicineFragment.newInstance(moment as? Moment))
    }
}
