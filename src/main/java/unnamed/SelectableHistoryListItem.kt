package unnamed

import android.view.View
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.model.Moment

/**
 * A row of a growth or mum's weight history that can be selected for bulk removal: the day title,
 * the week number, the measured value and (for mum's weight) the change from the next entry. In
 * selection mode the row shows its check box.
 */
class SelectableHistoryListItem(
    selected: Boolean,
    dayTitle: String,
    val showDayTitle: Boolean,
    val date: String,
    val valueText: String?,
    val difference: String?,
    selectionMode: Boolean,
    onClickListener: View.OnClickListener,
    val moment: Moment
) : SelectableListItem(selectionMode, IListItem.Type.SELECTABLE_LIST_ITEM_HISTORY, dayTitle, 0, onClickListener, difference ?: "", selected)
