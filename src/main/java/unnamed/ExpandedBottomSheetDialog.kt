/*
 * Bottom sheet dialog that keeps its sheet fully expanded. setContentView locates the
 * design_bottom_sheet frame, takes its BottomSheetBehavior, expands it, optionally stretches it to
 * full height, and installs a callback that re-expands on every drag. onStart expands again and
 * uses the behavior stored by setContentView. Content must therefore be set through the View
 * overload before the dialog starts, or the lateinit access throws.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R

public class ExpandedBottomSheetDialog(
    context: Context,
    @JvmField var fullScreen: Boolean
) : BottomSheetDialog(context) {
    /**
     * Assigned only in setContentView(View); onStart and the drag callback both read it.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>

    public override fun onStart() {
        super.onStart()
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    public override fun setContentView(view: View) {
        super.setContentView(view)
        // If the window or the view is absent, the resulting null fails the FrameLayout cast and
        // throws.
        val bottomSheet = getWindow()
            ?.decorView
            ?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        mBehavior = BottomSheetBehavior.from(bottomSheet)
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        if (fullScreen) {
            // The sheet fills the window height.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // An error while installing the callback is reported to Crashlytics instead of
        // propagating, leaving the sheet expanded but freely draggable.
        try {
            mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging snaps the sheet back to fully expanded
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            })
        } catch (th: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th)
        }
    }
}
