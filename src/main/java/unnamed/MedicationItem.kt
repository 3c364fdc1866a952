package unnamed

import android.view.View
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.model.Moment

/**
 * A row of the medication or vaccine list (list_item_overview): the name as title, the dose of a
 * medication or the date of a vaccine as the second line, and the schedule (next due time, or
 * completed) as the label. In multi-select mode the row shows its check box.
 */
class MedicationItem(
    selected: Boolean,
    title: String?,
    date: String?,
    schedule: String? = null,
    val photo: String?,
    selectionMode: Boolean,
    onClickListener: View.OnClickListener,
    val moment: Moment
) : SelectableListItem(selectionMode, IListItem.Type.SELECTABLE_LIST_ITEM_OVERVIEW, title, 0, onClickListener, date ?: "", selected) {
    val name: String? = date
    val status: String? = schedule
    val isSelectable: Boolean = selectionMode
}
