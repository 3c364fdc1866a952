package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.model.Moment

/**
 * Presenter of the questions for the doctor (DoctorVisitQuestionsController): the list, its
 * selection mode, delete with undo, and the PDF export.
 */
interface QuestionsListPresenter : Lifecycle2 {
    val hasItems: ObservableField<Boolean>

    fun createListItems(): List<SelectableListItem>

    fun refreshList()

    fun deleteMoments(selectedItems: ArrayList<SelectableListItem>?)

    fun unlinkMoments(selectedItems: ArrayList<SelectableListItem>?)

    fun exportPdf(view: View)

    fun setLayout(layout: ConstraintLayout?)

    fun getLayout(): ConstraintLayout?

    fun setMultipleItemSelectAdapter(multipleItemSelectAdapter: MultipleItemSelectAdapter)

    fun getMultipleItemSelectAdapter(): MultipleItemSelectAdapter

    fun setSelectionMode(selectedMode: Int)

    fun getSelectionMode(): Int

    fun onItemsRemoved(pos: Int, selectedItems: ArrayList<SelectableListItem>?)

    fun setView(view: View?)

    fun getView(): View?

    fun onMomentClicked(moment: Moment, view: View)

    override fun start() {}

    override fun stop() {}

    /**
     * Shows [messageRes]; with an action ([actionRes] other than -1) the action puts the deleted
     * items back. When the bar goes away the removal is reported with its dismiss event.
     */
    fun showSnackbar(view: View, selectedItems: ArrayList<*>, messageRes: Int, actionRes: Int) {
        val items = ArrayList(selectedItems.filterIsInstance<SelectableListItem>())
        val snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
        if (actionRes != -1) {
            snackbar.setAction(actionRes) {
                unlinkMoments(items)
                refreshList()
            }
        }
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onItemsRemoved(event, items)
            }
        })
        snackbar.show()
    }
}
