/*
 * Fills dpui_layout_profile_icons from a ProfileHeaderCardModel: the header's title and subtitle,
 * a badge, and two pictures whose taps go to the card's Primary and Secondary buttons. The card
 * kept by configureCard and returned by getCardModel is held apart from the card bindCard
 * receives.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hp.babyapp.R
import com.philips.uicomponent.widgets.DPUIButton

/**
 * The profile icons header (ProfileHeaderCardModel): the day's greeting, the user's picture (its
 * primary button: edit the profile) and the baby's (its secondary button: add a child).
 */
class ProfileIconsCardViewHolder(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(R.layout.dpui_layout_profile_icons, parent, cardModel) {

    private var model: BaseCard = cardModel

    override fun bindCard(cardModel: BaseCard) {
        // Any other card type leaves the views as they were.
        val card = cardModel as? ProfileHeaderCardModel ?: return
        val text = card.headerTextModel.getTitle().titleSubtitleModel
        itemView.findViewById<TextView>(R.id.profileIconsTitle)!!.text = text.title ?: ""
        itemView.findViewById<TextView>(R.id.profileIconsSubtitle)!!.text = text.subtitle ?: ""
        // The badge shows the observable's current value; null gives an empty text.
        itemView.findViewById<TextView>(R.id.profileIconsBadge)!!.text = card.primaryImageBadgeText.get()?.toString() ?: ""

        val primary = itemView.findViewById<ImageView>(R.id.profileIconsPrimary)!!
        val secondary = itemView.findViewById<ImageView>(R.id.profileIconsSecondary)!!
        showImage(primary, card.primaryImageRes)
        showImage(secondary, card.secondaryImageRes)
        val buttons = card.buttonsMap
        // The map captured at bind time is read on each tap, so a missing entry or one that isn't
        // a DPUIButton makes the tap do nothing.
        primary.setOnClickListener { view -> (buttons[DPUIButton.Type.Primary] as? DPUIButton)?.onClick(view) }
        secondary.setOnClickListener { view -> (buttons[DPUIButton.Type.Secondary] as? DPUIButton)?.onClick(view) }
    }

    /** A picture's bytes when it has some, else its drawable. */
    private fun showImage(view: ImageView, image: ImageRes) {
        val bytes = image.iconDrawableAsByteArray
        // Empty bytes, or bytes BitmapFactory cannot decode, give null and fall back to the
        // resource id. With that id 0 as well, a recycled view keeps its previous picture.
        val bitmap = if (bytes.isNotEmpty()) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        } else if (image.iconDrawableResId != 0) {
            view.setImageResource(image.iconDrawableResId)
        }
    }

    override fun getCardModel(): BaseCard = model

    override fun configureCard(cardModel: BaseCard) {
        model = cardModel
    }
}
