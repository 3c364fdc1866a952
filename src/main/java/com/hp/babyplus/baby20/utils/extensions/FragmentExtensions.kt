/*
 * Shows a one-time medical disclaimer bottom sheet and starts a full-screen animation from a
 * launching rectangle. The disclaimer is gated by a preference flag and reported to analytics on
 * display and on the OK tap. The animator receives the fragment's view, a WeakReference to its
 * Activity, and a back-press handler that pops the navigator's back stack.
 */
package com.hp.babyplus.baby20.utils.extensions

import android.app.Activity
import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.dpanalytics.DPAnalytics
import java.lang.ref.WeakReference
import unnamed.BabyAppPreference
import unnamed.BabyPlusScreenAnalytics
import unnamed.BottomSheetDisclaimerTrackingBinding
import unnamed.ExpandedBottomSheetDialog
import unnamed.FullScreenAnimator
import unnamed.ScreenNavigator

fun Fragment.showMedicalDisclaimer(
        babyAppPreference: BabyAppPreference,
        babyPlusScreensAnalytics: BabyPlusScreenAnalytics
) {
    val isDisclaimerDisplayed = babyAppPreference.isTrackingDisclaimer
    // isAdded keeps the sheet from being inflated for a detached fragment, and the preference flag
    // limits it to a single showing.
    if (isAdded && !isDisclaimerDisplayed) {
        context?.let { context ->
            val dialog = ExpandedBottomSheetDialog(context, true)
            val disclamierBinding = DataBindingUtil.inflate<BottomSheetDisclaimerTrackingBinding>(
                    layoutInflater,
                    R.layout.layout_bottom_sheet_disclaimer_tracking, null, false
            )
            dialog.setContentView(disclamierBinding.root)
            dialog.show()
            // Because the dialog is not cancelable, the OK button is the intended way to close it.
            dialog.setCancelable(false)
            babyPlusScreensAnalytics.trackScreen("", "Medical Disclaimer", "Type", "Medical Disclaimer")
            // The flag is saved as soon as the sheet is shown, not when OK is pressed, so it is
            // not offered again even if the user never taps OK.
            babyAppPreference.isTrackingDisclaimer = true
            disclamierBinding.okButton?.setOnClickListener {
                babyPlusScreensAnalytics.babyPlusAnalytics.trackEventWithParams(
                        "Popup", "Clicked", arrayOf("Type"), arrayOf("Okay"), DPAnalytics.EVENT_TYPE_SCREEN)
                dialog.dismiss()
            }
        }
    }
}

/**
 * Returns null when the fragment has no view; otherwise the animator is started before it is
 * returned.
 */
fun Fragment.startFullScreenAnimation(launchingViewRect: Rect, screenNavigator: ScreenNavigator): FullScreenAnimator? =
        (context as Activity)
                .let { WeakReference(it) }
                .let { activityRef ->
                    view?.let {
                        FullScreenAnimator(
                                view = it,
                                activity = activityRef,
                                launchingViewRect = launchingViewRect,
                                backPressHandler = { screenNavigator.popBackStack() })
                    }
                }?.also { it.start() }
