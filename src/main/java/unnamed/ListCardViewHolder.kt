/*
 * Renders a list card into a recycled view. bindCard fills the title, rebuilds the row container
 * from the card's visible items and shows or hides the more button, while onItemClick routes each
 * row tap. The card given at construction is held in model, which getCardModel reports and
 * configureCard replaces; bindCard reads only the card passed to it.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hp.babyapp.R

/**
 * A list card (CardItemModel): its title and subtitle, one row per visible item (icon, title,
 * subtitle; a tap runs the item's click action with the activity, else its item action with its
 * payload) and a "more" button when the card has a more handler.
 */
class ListCardViewHolder(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(R.layout.dpui_layout_card_list, parent, cardModel) {

    private var model: BaseCard = cardModel

    override fun bindCard(cardModel: BaseCard) {
        // Any card that is not a CardItemModel leaves the views exactly as they were.
        val card = cardModel as? CardItemModel ?: return
        val text = card.cardTitle?.cardTextModel?.titleSubtitleModel
        itemView.findViewById<TextView>(R.id.listCardTitle)!!.text = text?.title ?: ""
        itemView.findViewById<TextView>(R.id.listCardSubtitle)!!.text = text?.subtitle ?: ""

        val rows = itemView.findViewById<LinearLayout>(R.id.listCardRows)!!
        // The holder's view is reused across cards, so old rows are cleared first; without this,
        // binding a three-item card twice would show six rows.
        rows.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        for (item in card.listItems) {
            if (!item.isVisible) {
                continue
            }
            val row = inflater.inflate(R.layout.dpui_layout_card_list_item, rows, false)
            val icon = row.findViewById<ImageView>(R.id.listItemIcon)!!
            val iconRes = item.headerModel?.iconDrawableResId ?: 0
            // Rows are inflated fresh each time, so skipping a zero id leaves the layout's own
            // icon rather than one from an earlier card.
            if (iconRes != 0) {
                icon.setImageResource(iconRes)
            }
            val itemText = item.cardTextModel.titleSubtitleModel
            row.findViewById<TextView>(R.id.listItemTitle)!!.text = itemText.title ?: ""
            row.findViewById<TextView>(R.id.listItemSubtitle)!!.text = itemText.subtitle ?: ""
            row.setOnClickListener { view -> onItemClick(item, view) }
            rows.addView(row)
        }

        val more = itemView.findViewById<Button>(R.id.listCardMore)!!
        val moreHandler = card.moreClickHandler
        more.visibility = if (moreHandler != null) View.VISIBLE else View.GONE
        more.setOnClickListener { view -> moreHandler?.onViewClick(view) }
    }

    private fun onItemClick(item: ListCardModel, view: View) {
        val footer = item.footerModel
        if (footer != null) {
            // The click action takes precedence over the item action, and it receives null when
            // the row's context is not an Activity.
            footer.invoke(view.context as? Activity)
        } else {
            item.actionModel?.invoke(view, item.payload)
        }
    }

    override fun getCardModel(): BaseCard = model

    override fun configureCard(cardModel: BaseCard) {
        model = cardModel
    }
}
