/*
 * Builds one row of the actions list from the item_action layout and fills it from an Action on
 * each bind. The formatter supplies the title and subtitle, and the action supplies an optional
 * icon.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.cardsfeed.providers.actions.Action

/** One row of the actions list: the action's icon, title and subtitle; a tap picks the action. */
class ActionViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_action, parent, false)) {

    /**
     * The !! makes construction fail at once if the layout lacks one of these ids.
     */
    private val icon: ImageView = itemView.findViewById<ImageView>(R.id.actionIcon)!!
    private val title: TextView = itemView.findViewById<TextView>(R.id.actionTitle)!!
    private val subtitle: TextView = itemView.findViewById<TextView>(R.id.actionSubtitle)!!

    fun bind(context: Context, action: Action, listener: ActionsListener, formatter: ActionTextFormatter) {
        // The formatter returns the title and subtitle as a pair, and each half is cast to
        // CharSequence. A null half clears that text view.
        val texts = formatter.buildTitlePair(action)
        title.text = texts.first as CharSequence?
        subtitle.text = texts.second as CharSequence?
        val iconId = action.iconId
        // A recycled holder may still show an earlier row's icon, so both branches set the
        // visibility.
        if (iconId != null) {
            icon.setImageDrawable(context.getDrawable(iconId))
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        // The listener is replaced on each bind, so a tap reports the action this row currently
        // shows.
        itemView.setOnClickListener { listener.onActionSelected(action) }
    }
}
