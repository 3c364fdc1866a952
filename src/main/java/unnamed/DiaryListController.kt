/*
 * Builds the diary list shown in a RecyclerView from the diary moments stored in the database, and
 * carries out the card actions on that list: toggling selection, opening an entry, deleting, PDF
 * export, re-saving and removal analytics. The host passes in the view, the title view, the
 * adapter and the selection mode through the CardActions setters. render then fills the adapter,
 * sets the entry-count text and attaches the adapter to the view. Each lateinit field must be
 * assigned before any method that reads it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.diary.DiaryExpandedFragment
import com.hp.babyplus.baby20.utils.MomentPdfExporter
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks

class DiaryListController(
    private val context: Context,
    private val babyPlusAnalytics: BabyPlusAnalyticsTracker,
    private val databaseManager: DatabaseManager
) : CardActions {

    lateinit var pdfCreator: MomentPdfExporter
    lateinit var screenNavigator: ScreenNavigator
    lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter
    lateinit var imageTasks: ImageTasks
    lateinit var diaryMomentFetcher: DiaryMomentFetcher

    var totalEntriesView: TextView? = null

    private var view: View? = null
    /**
     * Starts at -1 and changes only through setLayoutId; onMomentClicked treats 1 as selection
     * mode, so any other value, including -1, opens the entry.
     */
    private var selectionMode: Int = -1
    override fun getSelectionMode(): Int {
        return selectionMode
    }

    fun buildListItems(): List<DiaryListItem> {
        val res = mutableListOf<DiaryListItem>()
        val moments = databaseManager.getMomentsByType(TrackerType.DIARY)
        // Read once per build, so every item made in this pass gets the same flag.
        val inSelectMode = multipleItemSelectAdapter.actionState == 1
        // Moments that are not DiaryMoment are skipped, so the list can be shorter than the query
        // result.
        moments.forEach { moment ->
            (moment as? DiaryMoment)?.let { dm ->
                val title = diaryMomentFetcher.getDateText(dm)
                val subTitle = diaryMomentFetcher.getSubtitle(dm)
                val imagePath = dm.photo
                // The listener reads selectionMode when it is clicked, not when it is built, so a
                // later mode change alters what an existing item does.
                val listener = View.OnClickListener { view ->
                    onMomentClicked(moment, view)
                }
                val dlm = DiaryListItem(false, title, subTitle, imagePath, null, inSelectMode, listener, dm)
                res.add(dlm)
            }
        }
        return res
    }

    /**
     * A null list gives an empty array. The moments stored on the items are changed in place:
     * momentId becomes 0 and dayTitle takes the item's dateText. An item that is not a
     * DiaryListItem throws ClassCastException.
     */
    fun toMoments(items: ArrayList<SelectableListItem>?): Array<Moment?> {
        val rv = arrayOfNulls<Moment>(items?.size ?: 0)
        items?.forEachIndexed { pos, it ->
            rv[pos] = (it as DiaryListItem).moment
            rv[pos]?.momentId = 0
            (rv[pos] as DiaryMoment).dayTitle = it.dateText
        }
        return rv
    }


    override fun bindTitleView(titleView: TextView?) {
        totalEntriesView = titleView
    }

    override fun setModel(adapter: MultipleItemSelectAdapter) {
        this.multipleItemSelectAdapter = adapter
    }

    override fun setLayoutId(layoutId: Int) {
        this.selectionMode = layoutId
    }

    override fun getView(): View? {
        return view
    }

    override fun setView(view: View) {
        this.view = view
    }

    fun onMomentClicked(moment: Moment, view: View) {
        if (selectionMode == 1) {
            // The view must be a RecyclerView here. The position is the clicked child's adapter
            // position, and the click flips that position's selected state.
            val pos = (getView() as RecyclerView).getChildAdapterPosition(view)
            val selectedState = multipleItemSelectAdapter.isItemSelected(pos)
            multipleItemSelectAdapter.setItemSelected(pos, !selectedState)
        } else {
            screenNavigator.showFragment(DiaryExpandedFragment.newInstance(moment as DiaryMoment))
        }
    }

    /**
     * A new LinearLayoutManager is set on every render.
     */
    override fun render() {
        (getView() as? RecyclerView)?.apply { layoutManager = LinearLayoutManager(context) }

        val listItems = buildListItems()
        multipleItemSelectAdapter.setItems(listItems)
        // The count is read back from the adapter after setItems. For example, 3 items selects the
        // total-entries string formatted with 3, 1 item selects the single-entry string, and 0
        // selects the empty-state string.
        val size = multipleItemSelectAdapter.items.size
        when {
            size > 1 -> totalEntriesView?.text = context.getString(R.string.diary_total_entries, size).format()
            size == 1 -> totalEntriesView?.text = context.getString(R.string.one_diary_entry)
            else      -> totalEntriesView?.text = context.getString(R.string.no_diary_to_show)
        }
        (getView() as? RecyclerView)?.let {
            it.adapter = multipleItemSelectAdapter
            (it.adapter as? MultipleItemSelectAdapter)?.notifyDataSetChanged()
        }
    }

    /**
     * Items that are not DiaryListItem are logged and leave a null slot. For example, three
     * selected items of which one is another type give an array of length 3 holding one null, and
     * that array is passed to deleteMoments.
     */
    override fun deleteSelected(selected: ArrayList<SelectableListItem>?) {
        val moments = Array<Moment?>(selected?.size ?: 0) {
            val item = selected?.get(it)
            when(item) {
                is DiaryListItem -> item.moment
                else -> {
                    BabyPlusLogger.errorWithDetail("DeleteERROR", "in Delete selected its not a DiaryItem its a ", " ${item?.type}")
                    null
                }
            }

        }
        databaseManager.deleteMoments(moments)
    }

    /**
     * Exports the selection as a PDF. requireNoNulls throws IllegalArgumentException if any slot
     * is null. When view is null nothing is exported, but toMoments has already reset the moments.
     */
    override fun bindViews(view: View?, selectedItems: ArrayList<SelectableListItem>?) {
        val moments = toMoments(selectedItems)
        if (view != null) {
            pdfCreator.createDiaryPdf(view, moments.requireNoNulls(), imageTasks)
        }
    }

    override fun trackBulkRemoval(selectedSize: Int, selectedList: ArrayList<SelectableListItem>?) {
        // Per-item events are sent only when selectedSize is 2 or more and the list is non-null.
        // With 0 or 1 nothing is tracked here.
        val allSelected = selectedSize == 1 || selectedSize == 0
        if (!allSelected && selectedList != null) {
            for (selectedMoment in selectedList) {
                if (selectedMoment is DiaryListItem)  {
                    val diary = selectedMoment.moment as DiaryMoment

                    // A photo counts as present only when the path is non-null and not blank.
                    val photoExists = diary.photo?.let {
                        !it.isBlank()
                    } ?: false
                    val noteExists = !diary.name.isBlank()

                    babyPlusAnalytics.trackEventWithPairs("Tracking",
                            "Removed",
                            "Type" to "Diary",
                            "Bulk Removed" to "True",
                            "Photo" to CardDataUtils.booleanToText(photoExists),
                            "Note" to CardDataUtils.booleanToText(noteExists),
                            "Entry Date" to diary.startdate.formatTime("yyyy-MM-dd")
                    )
                }
            }
        }
    }

    /**
     * Resets momentId to 0 on each selected moment and passes them to saveMoments, not to a delete
     * call. An item that is not a DiaryListItem throws ClassCastException.
     */
    override fun deleteMoments(selectedItems: ArrayList<SelectableListItem>?) {
        val moments = arrayOfNulls<Moment>(selectedItems?.size ?: 0)
        selectedItems?.forEachIndexed { pos, it ->
            val moment = (it as DiaryListItem).moment
            moments[pos] = moment
            moment?.momentId = 0
        }
        databaseManager.saveMoments(moments)
    }

}
