/*
 * A fragment showing a diary list with multi-select, tying a presenter, a selection adapter and a
 * row touch listener together. createPresenter injects dependencies and gives the presenter the
 * selection adapter as its model. onViewInflated hands the title and list views to the presenter,
 * and onViewCreated pauses image downloads, attaches the touch listener and restores the scroll
 * position. Selection actions come back through onActionChanged, keyed by a layout id.
 * onDestroyView resets the selection, resumes downloads and stores the list's layout state in the
 * activity's fragment cache under the DIARY key, which restoreScrollPosition reads on the next
 * view creation.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.events.DownloadImageEvent
import com.hp.babyplus.events.DownloadImageEvent.DownloadType
import com.hp.babyplus.events.DownloadImageEvent.MediaFileType
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject

class DiaryListFragment : MvpFragment<CardActions, ShadowDelegate>(), ShadowDelegate, SelectionListener {
    override fun getLayoutId(): Int = R.layout.layout_diary_list

    /**
     * Assigned only in restoreScrollPosition, from the cached bundle.
     */
    private var savedLayoutState: Parcelable? = null

    var babyDataRepository: BabyDataRepository? = null

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var eventTracker: BabyPlusAnalyticsTracker

    @Inject
    lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter

    private var binding: ItemBinding? = null
    private lateinit var touchListener: RowTouchListener

    /**
     * inject must run before presenter.setModel, because multipleItemSelectAdapter is a lateinit
     * field that injection fills.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): CardActions {
        appSubComponent.inject(this)
        setPresenter(appSubComponent.diaryListPresenter())
        presenter.setModel(multipleItemSelectAdapter)
        return presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): ShadowDelegate {
        appSubComponent.inject(this)
        return this
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        // The title and list views are passed only when the presenter is a DiaryListController.
        if (presenter is DiaryListController) {
            (presenter as CardActions)?.bindTitleView(binding?.titleView)
            presenter?.setView(binding?.recyclerView)
        }
        binding?.setItem(this)
        binding?.executePendingBindings()
    }

    override fun onDestroy() {
        closeSelectionMode(false)
        super.onDestroy()
    }

    /**
     * The layout manager state goes into a Bundle under "DIARY" and then into the activity cache;
     * if the activity is not a MainActivity, nothing is cached and the next view starts at the
     * top.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeSelectionMode(false)
        postDownloadEvent(DownloadType.Resume)
        val bundle = Bundle()
        binding?.recyclerView?.let {
            bundle.putParcelable("DIARY", it.layoutManager?.onSaveInstanceState())
            (activity as? MainActivity)?.getFragmentCache()?.put(TrackerType.DIARY.trackerType, bundle)
        }
    }

    override fun onDetach() {
        closeSelectionMode(false)
        super.onDetach()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Pauses downloads while the list is shown; onDestroyView posts the matching Resume.
        postDownloadEvent(DownloadType.Pause)

        // Must come before addTouchListener below, since touchListener is lateinit and reading it
        // earlier throws.
        setupTouchListener()

        multipleItemSelectAdapter.setSelectionListener(this)
        multipleItemSelectAdapter.addTouchListener(touchListener)
        presenter?.refresh()
        restoreScrollPosition()
    }

    // Restores the saved list position, otherwise scrolls back to the top
    private fun restoreScrollPosition() {
        val mainActivity = (activity as? MainActivity)
        val cache = mainActivity?.getFragmentCache()
        // A missing cache entry or a non-MainActivity host gives a null bundle, which leads to the
        // scroll-to-top path.
        val bundle = if (mainActivity != null && cache != null) cache[TrackerType.DIARY.trackerType] as Bundle? else null

        binding?.recyclerView?.let { rvView ->
            if (bundle != null) {
                savedLayoutState = bundle.getParcelable("DIARY")
                savedLayoutState?.let { state ->
                    rvView.layoutManager?.let { layoutManager ->
                        layoutManager.onRestoreInstanceState(state)
                        // Leaves the method and skips the delayed scroll, but only when both a
                        // saved state and a layout manager exist.
                        return
                    }
                }
            }
            // Reached when there is no bundle, no saved state or no layout manager; the list
            // scrolls to position 0 after 700 ms.
            rvView.postDelayed({ scrollToTop(rvView) }, 700)
        }
    }

    companion object {
        fun scrollToTop(recyclerView: RecyclerView) {
            recyclerView.scrollToPosition(0)
        }

        private fun handleTouchRange(fragment: DiaryListFragment, from: Int, to: Int) {
            fragment.multipleItemSelectAdapter.selectRange(from, to)
        }
    }

    /**
     * The layout id goes to the presenter before the branch runs. The parent fragment must
     * implement ValueListener, or the cast throws before any case. Case 5 rebinds the views with a
     * copy of the selected items, case 2 deletes a copy and shows a snackbar, and cases 1 and 0
     * show or hide the subtitle while telling the parent the opposite visibility.
     */
    override fun onActionChanged(layout_id: Int, selectedItems: ArrayList<SelectableListItem>?) {
        presenter.setLayoutId(layout_id)
        (parentFragment as ValueListener).let { listener ->
            when (layout_id) {
                5 -> selectedItems?.let {
                    presenter?.bindViews(this@DiaryListFragment.getView(), ArrayList<SelectableListItem>(it))
                    presenter?.refresh()
                }
                2 -> selectedItems?.let { list ->
                    presenter.deleteItems(ArrayList<SelectableListItem>(list))
                    presenter.refresh()
                    (binding?.recyclerView)?.let { rvView ->
                        val size = list.size
                        // For example, an empty list (size 0) shows items_not_selected with no
                        // action (-1), while three deleted items show entries_deleted with an undo
                        // action.
                        when {
                            size in Int.MIN_VALUE..0 -> presenter.showSnackbar(rvView, arrayListOf<SelectableListItem>(), R.string.items_not_selected, -1)
                            size in 1..Int.MAX_VALUE -> presenter.showSnackbar(rvView, list, R.string.entries_deleted, R.string.undo_delete_action)
                        }
                    }
                }
                1 -> {
                    binding?.subtitleView?.visibility = View.VISIBLE
                    screenNavigator.setViewVisibility(View.GONE)
                    listener.onValueChanged(View.GONE)
                }
                0 -> {
                    binding?.subtitleView?.visibility = View.GONE
                    listener.onValueChanged(View.VISIBLE)
                }
            }
        }
    }

    fun clearSelection() {
        multipleItemSelectAdapter.clearSelection()
    }

    fun postDownloadEvent(type: DownloadType) {
        // The file list is always empty, so only the type tells Pause from Resume.
        rxEventing.post(18, DownloadImageEvent(emptyList<Any>(), MediaFileType.Dairy, type))
    }

    fun closeSelectionMode(require: Boolean) {
        // The isInitialized check lets onDestroy and onDetach call this even if injection never
        // ran; passing true skips the reset.
        if (this::multipleItemSelectAdapter.isInitialized && !require) {
            multipleItemSelectAdapter.reset()
        }
    }

    fun setupTouchListener() {
        touchListener = RowTouchListener()
        binding?.recyclerView?.addOnItemTouchListener(touchListener)
        // Moving across rows reports a from and a to index, and the adapter selects that range.
        touchListener.setOnItemMoveListener { from, to ->
            handleTouchRange(this@DiaryListFragment, from, to)
        }
    }
}
