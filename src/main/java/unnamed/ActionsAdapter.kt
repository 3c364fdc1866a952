/*
 * Shows a list of actions in a RecyclerView and runs the handler for whichever one the user picks.
 * Every row comes from createActionViewHolder, which subclasses may override. onBindViewHolder
 * passes the adapter itself to each row as its listener, so a tap comes back through
 * onActionSelected.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.cardsfeed.providers.actions.Action
import com.hp.babyplus.cardsfeed.providers.actions.ActionsInteractor

open class ActionsAdapter(private val context: Context,
                     private val screenNavigator: ScreenNavigator,
                     databaseManager: BabyDataRepository,
                     private val actionsTitleSubtitleHelper: ActionTextFormatter,
                     private val actionsInteractor: ActionsInteractor): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ActionsListener {
    var loading = false
    /**
     * Must be assigned before the RecyclerView asks for getItemCount, or the lateinit read throws.
     */
    lateinit var actions: List<Action>
    private var actionsStore: BabySettings = databaseManager.babyProfile

    /**
     * Looks up the handler stored under this action in the interactor's map and calls it with the
     * current activity; if no handler is stored, nothing happens.
     */
    override fun onActionSelected(action: Action) {
        actionsInteractor.actions[action]?.invoke(ApplicationUtils.currentActivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createActionViewHolder(parent)
    }

    /**
     * The adapter declares no view types, so this one factory builds every row.
     */
    open fun createActionViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflator: LayoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ActionViewHolder(layoutInflator, parent)
    }

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ActionViewHolder rows are bound, so an override that returns another holder type
        // gets no data.
        when (holder) {
            is ActionViewHolder -> {
                holder.bind(context, actions[position], this, actionsTitleSubtitleHelper)
            }
        }
    }
}
