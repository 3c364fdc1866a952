package unnamed

import android.view.View
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.model.Moment

/**
 * A row of the questions for the doctor (list_item_question): the question, its answer as the
 * subtitle, and the saved moment it stands for. In edit mode the row can be selected.
 */
class AppointmentQuestionListItem(
    val isQuestionPrefilled: Boolean,
    val question: String,
    val initialAnswer: String?,
    val isEditMode: Boolean,
    clickListener: View.OnClickListener?,
    val moment: Moment?
) : SelectableListItem(isEditMode, IListItem.Type.SELECTABLE_LIST_ITEM_APP_QUESTION, question, 0, clickListener,
    initialAnswer ?: "", false)
