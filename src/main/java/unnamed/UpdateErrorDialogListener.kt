/*
 * Each dialog button callback simply defers to the interface's default implementation, so this
 * listener adds no handling of its own.
 */
package unnamed

import com.hp.babyplus.baby20.navigation.DialogNavigator

/**
 * Update error dialog listener
 */
class UpdateErrorDialogListener : DialogNavigator.DialogNavigationListener {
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
