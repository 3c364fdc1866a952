package unnamed

import com.hp.babyplus.cardsfeed.providers.actions.Action

/** Receives the action the user picked from the actions list. */
interface ActionsListener {
    fun onActionSelected(action: Action)
}
