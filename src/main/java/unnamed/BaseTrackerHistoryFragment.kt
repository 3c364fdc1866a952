/*
 * Shows one tracker's history as a list, rebuilding the adapter from the TrackerHistory presenter
 * whenever the date filter changes or the fragment resumes. onViewCreated binds the layout and
 * gives the list a linear layout manager. onResume reloads the entries, restores the scroll
 * position cached in MainActivity (or scrolls to the top), then subscribes to selection events
 * that onPause releases. onStop writes the scroll position back to that cache. Subclasses supply
 * trackerType and may override the header texts.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.tracking.history.TrackerHistory
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseTrackerHistoryFragment :

    BaseFilteredFragment<TrackerHistory, BindableMarker>(),
    BindableMarker {

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    @Inject
    lateinit var rxEventing: RxEventing

    companion object {

        /**
         * The cast throws for any other event type, so callers must check it first, as
         * handleTrackerEvent does.
         */
        private fun scrollToEntry(binding: SettingsFormBinding, km: Event) {
            binding.recyclerView
                .scrollToPosition((km as ListItemSelectedEvent).position)
        }

        private fun handleTrackerEvent(fragment: BaseTrackerHistoryFragment, km: Event) {
            if (km is ListItemSelectedEvent) {
                // Events for a different tracker type are ignored, so only the matching history
                // list collapses and scrolls.
                if (fragment.trackerType == km.trackerType) {
                    // Nothing happens once the view is destroyed and binding is null. Rows whose
                    // expanded field is null are skipped, and the selected row's state is left
                    // untouched.
                    fragment.binding?.let { binding ->
                        (binding.recyclerView.adapter as BaseListAdapter).apply {
                            // Collapse every entry except the selected one
                            listItems.filter { listItems.indexOf(it) != km.position }
                                .asSequence()
                                .filterIsInstance(HistoryListItem::class.java)
                                .mapNotNull { it.expanded }
                                .forEach {
                                    it.set(false)
                                }
                        }

                        with(binding.recyclerView) {
                            // The scroll is posted 50 ms later instead of running inside this
                            // event call.
                            postDelayed(
                                { scrollToEntry(binding, km) }, 50L
                            )
                        }
                    }
                }
            }
        }

        fun scrollToTop(historyListRecyclerView: RecyclerView) {
            historyListRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Empty by default; it is passed to the headers as their second argument.
     */
    open val subtitle
        get() = ""

    /**
     * The base version ignores unit; overrides receive the value from getTrackerUnit.
     */
    open fun getNoteTitle(unit: String) = getString(
        R.string.note_title
    )

    open fun getTemperatureDateTimeTitle() =
        getString(R.string.date_time_text)

    open fun getDefaultSubtitle(unit: String) = ""

    /**
     * Non-null only between onViewCreated and onDestroyView, which is why every use goes through a
     * null-safe call.
     */
    var binding: SettingsFormBinding? = null

    /**
     * A fresh adapter is built on each call, filled with this tracker's entries and swapped in.
     * Temperature shows contentLayout with a presenter-supplied title, while every other type
     * hides it. Always returns true.
     */
    override fun onDateFilterChanged(): Boolean {
        var spinner: CustomMaterialSpinner? = null
        val historyData = createListAdapter().apply {
            listItems = (presenter as TrackerHistory).getTrackerEntries(trackerType) as List<IListItem>
            binding?.let { spinner = it.spinner }
        }
        // spinner stays null when the view is not bound, and it is passed on as null.
        setupDateFilterSpinner(spinner)
        binding?.apply {
            recyclerView.adapter = historyData
            (recyclerView.adapter as BaseListAdapter).notifyDataSetChanged()

            if (trackerType == TrackerType.TEMPERATURE) {
                setTitleToHeaders(
                    trackerType,
                    (presenter as TrackerHistory).getTrackerTitle(trackerType)
                )
                contentLayout.visibility = View.VISIBLE
            } else {
                setTitleToHeaders(trackerType)
                contentLayout.visibility = View.GONE
            }
            RecyclerViewKt.scheduleLayoutAnimation(
                    recyclerView,
                    R.anim.layout_animation_enter_from_left
            )
        }

        return true
    }

    /**
     * Also stores the presenter in the inherited field, which later methods cast back to
     * TrackerHistory.
     */
    override fun createPresenter(appSubComponent: AppSubComponent):
        TrackerHistory {
        presenter = appSubComponent.trackerHistory()
        return presenter as TrackerHistory
    }

    override fun createContractView(appSubComponent: AppSubComponent):
        BindableMarker {
        // Fills the injected fields; rxEventing must be set before onResume subscribes.
        appSubComponent.inject(this)
        return this
    }

    open fun createListAdapter(): BaseListAdapter =
        (presenter as TrackerHistory).getHistoryData()

    private var historyListState: Parcelable? = null

    abstract val trackerType: TrackerType

    /**
     * s is empty unless a caller passes a title; onDateFilterChanged does so only for temperature.
     */
    fun setTitleToHeaders(type: TrackerType, s: String = "") {
        val unit = (presenter as TrackerHistory).getTrackerUnit(type)

        TemperatureHeaders(
            getTemperatureDateTimeTitle(),
            subtitle,
            getNoteTitle(unit),
            getDefaultSubtitle(unit),
            s
        ).apply {
            // executePendingBindings applies the new model and headers immediately rather than on
            // the next frame.
            binding?.model = this@BaseTrackerHistoryFragment
            binding?.uiState = this
            binding?.executePendingBindings()
        }
    }

    fun saveListState() {
        Bundle().apply {
            // Inside the Bundle the key is the type's name, but the cache entry is keyed by
            // trackerType.trackerType; restoreListState reads both keys the same way. Without a
            // layout manager, null is stored.
            val key = trackerType.name
            putParcelable(
                    key,
                    binding?.recyclerView?.layoutManager?.onSaveInstanceState()
            )

            (activity as? MainActivity)?.let {
                it.fragmentCache?.put(trackerType.trackerType, this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(
                context
        )

        setupDateFilterSpinner(binding?.spinner)
    }

    private fun restoreListState() {

        // A missing activity or cache entry makes bundle null.
        val bundle = (activity as? MainActivity)?.run {
            fragmentCache?.get(trackerType.trackerType) as Bundle?
        }
        // With no cached bundle the list scrolls to the top after 700 ms. A bundle without saved
        // state leaves the position unchanged.
        binding?.recyclerView?.let { historyList ->
            bundle?.run {
                historyListState = getParcelable(trackerType.name)
                historyListState?.let { state ->
                    historyList.layoutManager?.onRestoreInstanceState(state)
                }
            } ?: historyList.postDelayed({ scrollToTop(historyList) }, 700L)
        }
    }

    override fun onResume() {
        super.onResume()
        onDateFilterChanged()

        restoreListState()

        // The fragment itself is the subscriber key, which onPause passes to unsubscribe. Events
        // are delivered on the main thread.
        rxEventing.subscribe(
                24,
                this,
                AndroidSchedulers.mainThread()
        ) { BaseTrackerHistoryFragment.handleTrackerEvent(this, it as Event) }
    }

    override fun onPause() {
        super.onPause()
        // The subscription made in onResume is released here, matching it one to one.
        rxEventing.unsubscribe(this)
    }

    override fun onStop() {
        super.onStop()
        // The state is saved here because onStop comes before onDestroyView, while the binding
        // still exists.
        saveListState()
    }

    /** Reloads the list after an entry was added, changed or deleted (the tab containers call it). */
    fun refresh() {
        // Without a view there is nothing to rebind, so the reload is skipped.
        if (view != null) {
            onDateFilterChanged()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_tracker_history
}
