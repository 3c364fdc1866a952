/*
 * Manages the selectable list of doctor visit questions stored as moments. createListItems loads
 * the moments from the repository and turns each into a question list item. refreshList puts those
 * items into the shared multi-select adapter and attaches it to the view. The adapter must be
 * injected through setMultipleItemSelectAdapter before either call, because the field is lateinit.
 * The moments field keeps the last loaded list for exportPdf. Delete and unlink gather the moments
 * of the selected items into arrays and pass them to the repository. selectionMode decides whether
 * a click opens a question or toggles its selection.
 */
package unnamed

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyplus.baby20.utils.MomentPdfExporter
import com.hp.babyplus.model.DoctorVisitQuestionMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType

open class DoctorVisitQuestionsController(private val context: Context,
                                     private val databaseManager: BabyDataRepository,
                                     private val screenNavigator: ScreenNavigator) : QuestionsListPresenter {

    private var view: View? = null
    private var layout: ConstraintLayout? = null
    /**
     * Stays -1 until setSelectionMode is called; only 1 turns clicks into selection toggles.
     */
    private var selectionMode = -1
    private lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter
    /**
     * Assigned from outside; onItemsRemoved throws if it was never set.
     */
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    lateinit var pdfCreator: MomentPdfExporter
    private var moments: List<Moment> = ArrayList()
    override val hasItems = ObservableField<Boolean>(false)

    override fun createListItems(): List<SelectableListItem> {
        val items = mutableListOf<SelectableListItem>()
        // Each returned moment must be a DoctorVisitQuestionMoment, or the cast in the loop below
        // throws.
        moments = databaseManager.getMomentsByType(TrackerType.DOCTOR_VISIT_QUESTION) as List<Moment>
        // An adapter action state of 1 builds every item in edit mode.
        val inEditMode = multipleItemSelectAdapter.getActionState() == 1
        // Each item's click listener captures its own moment and passes it to onMomentClicked with
        // the clicked view.
        moments.forEach {
            with(it as DoctorVisitQuestionMoment) {
                items.add(AppointmentQuestionListItem(isQuestionPrefilled = false, question = question, initialAnswer = answer,
                        isEditMode = inEditMode,
                        clickListener = View.OnClickListener { view -> onMomentClicked(it, view) }, moment = it))
            }
        }
        // Observers of hasItems see false when the repository returns no questions.
        hasItems.set(items.isNotEmpty())

        return items
    }

    override fun refreshList() {
        val constraintLayout = getLayout()
        // The layout change is animated only when a layout has been set.
        if (constraintLayout != null) {
            AutoTransitionUtils.beginAutoTransition(TransitionManager(), constraintLayout, 100)
        }
        multipleItemSelectAdapter.setItems(createListItems())
        // The adapter is attached and notified only when the stored view is a RecyclerView;
        // otherwise only the adapter's items change.
        if (view is RecyclerView) {
            (view as? RecyclerView)?.adapter = multipleItemSelectAdapter
            multipleItemSelectAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteMoments(selectedItems: ArrayList<SelectableListItem>?) {
        // The array has one slot per selected item, or none when the selection is null. A slot
        // stays null when its item is not a question item.
        val momentArray = arrayOfNulls<Moment>(selectedItems?.size ?: 0)
        selectedItems?.forEachIndexed { index, item ->
            if (item is AppointmentQuestionListItem) {
                momentArray[index] = item.moment
            } else {
                AppLogger.logError("Delete ERROR", "in Delete selected its not a AppointmentQuestionListItem it is a:", " " + item?.type)
            }
        }
        // The array can contain nulls for items that were skipped.
        databaseManager.deleteMoments(momentArray)
    }

    override fun unlinkMoments(selectedItems: ArrayList<SelectableListItem>?) {
        val tmpMoments = arrayOfNulls<Moment>(selectedItems?.size ?: 0)
        selectedItems?.forEachIndexed { index, item ->
            (item as AppointmentQuestionListItem).moment.apply {
                tmpMoments[index] = this
                // Each moment's momentId is set to 0 before all of them are saved in one call.
                this?.momentId = 0
            }
        }
        databaseManager.saveMoments(tmpMoments)
    }

    override fun exportPdf(view: View) {
        // Exports the moments from the last createListItems call, which is an empty list before
        // the first load.
        pdfCreator.createQuestionsPdf(view, moments)
    }

    override fun setLayout(layout: ConstraintLayout?) {
        this.layout = layout
    }

    override fun getLayout(): ConstraintLayout? {
        return layout
    }

    override fun setMultipleItemSelectAdapter(multipleItemSelectAdapter: MultipleItemSelectAdapter) {
        this.multipleItemSelectAdapter = multipleItemSelectAdapter
    }

    override fun getMultipleItemSelectAdapter(): MultipleItemSelectAdapter {
        return multipleItemSelectAdapter
    }

    override fun setSelectionMode(selectedMode: Int) {
        this.selectionMode = selectedMode
    }

    override fun getSelectionMode(): Int {
        return selectionMode
    }

    override fun onItemsRemoved(pos: Int, selectedItems: ArrayList<SelectableListItem>?) {
        // Positions 0 and 1 log nothing. For example, pos 2 with three selected questions sends
        // three "Removed" events, each marked as a bulk removal.
        if (pos != 1 && pos != 0) {
            selectedItems?.forEachIndexed { _, selectableItem ->
                (selectableItem as? AppointmentQuestionListItem)?.apply {
                    babyPlusAnalytics.trackEvent("Tracking", "Removed",
                            Pair("Type", "Question"),
                            Pair("Manual Question", (moment as DoctorVisitQuestionMoment).question),
                            Pair("Bulk Removed", "True"))
                }
            }
        }
    }

    override fun setView(view: View?) {
        this.view = view
    }

    override fun getView(): View? {
        return view
    }

    // In multiple selection mode a click toggles the item, otherwise it opens the question
    override fun onMomentClicked(moment: Moment, view: View) {
        if (selectionMode != 1) {
            screenNavigator.showFragment(QuestionDetailScreen.newInstance(moment))
        }
        else {
            // Needs the stored view to be a RecyclerView; the clicked child's adapter position
            // identifies the item.
            val position = (this.view as RecyclerView).getChildAdapterPosition(view)
            // Flips the selection state of the item at that position.
            multipleItemSelectAdapter.setItemSelected(position, !multipleItemSelectAdapter.isItemSelected(position))
        }
    }

}
