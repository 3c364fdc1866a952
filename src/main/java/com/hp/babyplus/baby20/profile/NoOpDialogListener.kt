/*
 * Dialog listener that overrides none of its methods, passed for single-button validation dialogs.
 */
package com.hp.babyplus.baby20.profile

import com.hp.babyplus.baby20.navigation.DialogNavigator

class NoOpDialogListener : DialogNavigator.DialogNavigationListener {
}
