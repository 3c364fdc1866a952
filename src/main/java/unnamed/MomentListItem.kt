package unnamed

import android.view.View
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.model.Moment

/**
 * A row of a tracker's history: the day title (or date), whether the entry has a note, the
 * formatted value, the moment it shows and a second title (the nursing side). A tap opens the
 * moment's editor.
 */
class MomentListItem(
    val dayTitle: String,
    val showDayTitle: Boolean,
    val hasNote: Boolean,
    val selected: Boolean,
    val subtitle: String,
    val valueText: String,
    val moment: Moment,
    clickListener: View.OnClickListener?,
    val secondTitle: String
) : BaseListItem(IListItem.Type.LIST_ITEM_HISTORY, dayTitle, 0, valueText, selected, clickListener, 0)
