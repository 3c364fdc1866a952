/*
 * Answers each of the three dialog button callbacks by calling the interface's default
 * implementation, with no extra handling here.
 */
package unnamed

import com.hp.babyplus.baby20.navigation.DialogNavigator

/**
 * Invalid first name dialog listener
 */
class InvalidFirstNameDialogListener : DialogNavigator.DialogNavigationListener {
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
