package unnamed

import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.CustomAmountView

/**
 * The view model of an amount entry screen (growth, the parent's weight) as its layout binds it:
 * the title and subtitle strings, whether they show instead of the caption, and whether the date
 * is fixed (the onboarding pages) rather than picked.
 */
interface AmountTrackerView {
    fun getAmountView(): CustomAmountView?

    /** String ids of the title and subtitle. */
    fun getDefaultRange(): Pair<Int, Int> = Pair(R.string.empty_string, R.string.empty_string)

    /** True shows the title and subtitle and hides the caption. */
    fun isTrackable(): Boolean = false

    /** True fixes the date: it cannot be tapped and takes the onboarding style. */
    fun isEditable(): Boolean = false

    /** The caption was tapped. */
    fun refresh() {}
}
