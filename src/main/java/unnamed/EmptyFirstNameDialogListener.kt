/*
 * Implements the positive, negative and neutral dialog callbacks by handing each one straight to
 * the interface's default behaviour, adding nothing of its own.
 */
package unnamed

import com.hp.babyplus.baby20.navigation.DialogNavigator

/**
 * Empty first name dialog listener
 */
class EmptyFirstNameDialogListener : DialogNavigator.DialogNavigationListener {
    override fun onPositive() {
        super.onPositive()
    }

    override fun onNegative() {
        super.onNegative()
    }

    override fun onNeutral() {
        super.onNeutral()
    }
}
