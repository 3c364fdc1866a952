/*
 * Shows the growth or personal-weight history list for one tracker type, read from the fragment
 * arguments, and handles multi-select deletion with undo. Lists without a saved date filter get
 * the injected multi-select adapter wired to a row touch listener, so dragging across rows selects
 * them and selection changes come back through onActionChanged; filtered lists use the presenter's
 * own history data. Deleting goes through the GrowthHistoryController, reloads the filtered list
 * and notifies the DataChangedListener, then offers an undo snackbar whose dismissal can log each
 * removed item with values from buildChartValue. Lifecycle teardown clears any selection on
 * filtered lists.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.growth.GrowthTrackerFragment
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel
import com.hp.babyplus.baby20.tracking.history.TrackerHistory
import com.hp.babyplus.baby20.utils.DateRangeFilter
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject

class GrowthHistoryFragment : BaseTrackerHistoryFragment(), SelectionListener {
    /**
     * Set by injection in createContractView; reloadIfFiltered guards against it being unset with
     * isInitialized.
     */
    @Inject
    lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter

    @Inject
    lateinit var whoPercentileData: WHOPercentileData

    @Inject
    lateinit var databaseManager: BabyDataRepository

    /**
     * Created by initTouchListener, which runs from createListAdapter for unfiltered lists and
     * from onViewCreated for filtered ones.
     */
    private lateinit var touchListener: RowTouchListener

    private var dataChangedListener: DataChangedListener? = null

    /**
     * Kept so onDestroyView can dismiss a snackbar that is still showing when the view goes away.
     */
    private var snackbar: Snackbar? = null

    /**
     * The cast is to a non-null TrackerType, so this fails if the argument is missing; newInstance
     * always stores it.
     */
    override val trackerType: TrackerType
        get() = arguments?.getSerializable(AppConstants.getTrackerTypeKey()) as TrackerType

    private fun initTouchListener() {
        touchListener = RowTouchListener()

        binding?.recyclerView?.addOnItemTouchListener(touchListener)

        // Each row the finger moves over is marked selected, so one drag can select a run of rows.
        touchListener.setOnItemMoveListener { _, position ->
            multipleItemSelectAdapter.setItemSelected(position, true)
        }
    }

    /**
     * The action is stored as the controller's selectionMode before the parent, navigator or data
     * are updated.
     */
    override fun onActionChanged(action: Int, selectedItems: ArrayList<SelectableListItem>?) {
        val historyController: GrowthHistoryController = presenter as GrowthHistoryController
        historyController.selectionMode = action

        // Only these two parent types expose the pager controls; with any other parent,
        // parentContainer is null and those calls are skipped.
        val parentContainer = if (parentFragment is GrowthTrackerFragment || parentFragment is WeightFragment) parentFragment  as VerticalPagerFragment else null

        when (action) {
            // Action 1 hides the parent's controls and the navigator view.
            1 -> {

                parentContainer?.setControlsVisibility(View.GONE)

                screenNavigator.setViewVisibility(View.GONE)
            }

            // Action 0 shows the controls again.
            0 -> {
                parentContainer?.setControlsVisibility(View.VISIBLE)

                //Do not reset parent visibility if weight
                if (trackerType != TrackerType.MY_WEIGHT) {
                    screenNavigator.setViewVisibility(View.VISIBLE)
                }
            }

            // Action 2 deletes a copy of the selected items, reloads the list and notifies the
            // listener; a null list does nothing at all.
            2 -> selectedItems?.let {
                historyController.deleteMoments(ArrayList(it))

                onDateFilterChanged()

                dataChangedListener?.onDataChanged()

                // An empty selection still shows a notice, but passes -1 as the action, so no undo
                // button and no dismissal logging are attached.
                if (selectedItems.isNotEmpty()) {
                    showUndoSnackbar(historyController, it, R.string.entries_deleted, R.string.undo_delete_action)
                } else {
                    showUndoSnackbar(historyController, ArrayList(), R.string.items_not_selected, -1)
                }
            }
        }
    }

    /**
     * Returns the analytics pairs for one moment: first the title with the value formatted by
     * %.2f, second a within-percentile flag for the three baby growth types only. The casts assume
     * the moment class matches the type.
     */
    private fun buildChartValue(
        moment: Moment,
        type: TrackerType
    ): Pair<Pair<String, String>, Pair<String, String>?> {

        var rhs: Pair<String, String>? = null

        // Null growth measurements count as 0.0; for example, a GROWTH_HEAD moment with no head
        // value is reported and checked against percentiles as 0.0 in CM.
        val (title, value, unit) = when (type) {
            TrackerType.MY_WEIGHT -> Triple(
                "Weight Value",
                (moment as MyWeightMoment).weight,
                UnitConverter.Units.KG.constantUnit
            )

            TrackerType.GROWTH_WEIGHT -> {
                Triple(
                    "Growth Value",
                    (moment as GrowthMoment).weight ?: 0.0,
                    UnitConverter.Units.KG.constantUnit
                )
            }

            TrackerType.GROWTH_HEIGHT -> {
                Triple(
                    "Growth Value",
                    (moment as GrowthMoment).height ?: 0.0,
                    UnitConverter.Units.CM.constantUnit
                )
            }

            TrackerType.GROWTH_HEAD -> {
                Triple(
                    "Growth Value",
                    (moment as GrowthMoment).head ?: 0.0,
                    UnitConverter.Units.CM.constantUnit
                )
            }

            else -> {
                // Unknown types are logged and fall back to a zero KG value, and no percentile
                // pair is added.
                BabyPlusLogger.debug(
                    GrowthHistoryFragment::class.java.simpleName,
                    "Invalid trackerType"
                )

                Triple(
                    "Growth Value",
                    0.0,
                    UnitConverter.Units.KG.constantUnit
                )
            }
        }

        val baby = databaseManager.currentBaby

        when (type) {
            TrackerType.GROWTH_WEIGHT,
            TrackerType.GROWTH_HEIGHT,
            TrackerType.GROWTH_HEAD -> {
                // The check uses the current baby's gender and age and is passed both the
                // measurement's unit and the profile's weight unit.
                val isWithinPercentile = whoPercentileData.isWithinPercentile(
                    type,
                    value,
                    baby.gender,
                    AgeCalculator.ageOf(baby),
                    unit,
                    databaseManager.babyProfile.weightUnit
                )

                rhs =
                    Pair("Within Percentile", CardDataUtils.booleanToText(isWithinPercentile))
            }
            else -> {}
        }

        val lhs = Pair(title, NumberFormatter.format(value, "%.2f").toString())

        return Pair(lhs, rhs)
    }

    /**
     * Clears the selection only when rebind is false and a date filter is saved; the isInitialized
     * check keeps this from failing when it runs before injection has set the adapter.
     */
    private fun reloadIfFiltered(rebind: Boolean) {
        if (!rebind && this::multipleItemSelectAdapter.isInitialized) {
            if (getSavedDateFilter() != DateRangeFilter.NO_FILTER) {
                multipleItemSelectAdapter.clearSelection()
            }
        }
    }

    fun resetFilter() {
        reloadIfFiltered(false)
    }

    private fun logBulkRemoval(action: Int, selectedItems: ArrayList<SelectableListItem>?) {
        // Nothing is logged for the undo action (1) and swipe (0) dismiss events
        if (action != 1 &&
            action != 0) {
            selectedItems?.forEachIndexed { _, selectableListItem ->
                if (selectableListItem is SelectableHistoryListItem) {
                    buildChartValue(
                        selectableListItem.moment,
                        trackerType
                    ).let { momentValue ->
                        babyPlusAnalytics.logEvent(
                            "Tracking",
                            "Removed",
                            Pair("Type", TrackerTypeNames.nameOf(trackerType)),
                            Pair("Bulk Removed", "True"),
                            momentValue.first,
                            momentValue.second,
                            Pair(
                                "Entry Date",
                                DateTimeUtils.formatTime(
                                    selectableListItem.moment.startdate,
                                    "yyyy-MM-dd"
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showUndoSnackbar(
        historyController: GrowthHistoryController,
        selectedItems: ArrayList<SelectableListItem>,
        @StringRes snackbarText: Int,
        @StringRes snackbarAction: Int
    ) {

        // Without a bound list layout no snackbar is shown, and the earlier snackbar reference is
        // kept.
        binding?.listLayout?.let {
            snackbar = Snackbar.make(
                it, snackbarText,
                Snackbar.LENGTH_LONG
            )

            if (snackbarAction != -1) {
                // Undo restores the same items, then reloads and notifies just as the delete did,
                // so the list and listeners match the data again.
                snackbar?.setAction(snackbarAction) {
                    historyController.restoreMoments(selectedItems)

                    onDateFilterChanged()

                    dataChangedListener?.onDataChanged()
                }

                // The callback is added only when an undo action exists, so empty-selection
                // notices never log removals.
                snackbar?.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        logBulkRemoval(event, selectedItems)
                    }
                })
            }
            snackbar?.show()
        }
    }

    fun setDataChangedListenerRef(listener: DataChangedListener) {
        dataChangedListener = listener
    }

    /**
     * presenter is assigned first because createListAdapter reads it in the filtered branch, and
     * the tracker type is set before the adapter is created.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): TrackerHistory {
        presenter = appSubComponent.growthHistoryPresenter()
        (presenter as GrowthHistoryController).trackerType =
            arguments?.getSerializable(AppConstants.getTrackerTypeKey()) as TrackerType
        (presenter as GrowthHistoryController).setCustomListAdapter(createListAdapter())
        return presenter as TrackerHistory
    }

    override fun createContractView(appSubComponent: AppSubComponent): BindableMarker {
        val baseView = super.createContractView(appSubComponent)
        // Injection runs after the base view is built; fields such as multipleItemSelectAdapter
        // and databaseManager are set here.
        appSubComponent.inject(this)
        return baseView
    }

    /**
     * In the unfiltered branch, the touch listener must be created before it is handed to the
     * adapter.
     */
    override fun createListAdapter(): BaseListAdapter {
        return when (getSavedDateFilter()) {
            DateRangeFilter.NO_FILTER -> {
                initTouchListener()
                multipleItemSelectAdapter.setSelectionListener(this)
                multipleItemSelectAdapter.addTouchListener(touchListener)
                multipleItemSelectAdapter
            }

            else ->
                (presenter as TrackerHistory).historyData
        }
    }

    override fun getTemperatureDateTimeTitle(): String {
        return getString(R.string.date_text)
    }

    override val subtitle: String
        get() = getString(R.string.growth_label_week)

    override fun onDestroy() {
        resetFilter()
        super.onDestroy()
    }

    override fun onDestroyView() {
        resetFilter()
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        resetFilter()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GrowthDataModel.initialize(requireContext())

        // Filtered lists skip the adapter branch that creates the touch listener, so it is created
        // here instead.
        if (getSavedDateFilter() != DateRangeFilter.NO_FILTER) {
            initTouchListener()
        }
    }

    override fun getDefaultSubtitle(value: String): String {
        // Reads the type straight from the arguments; each known type fills its own header
        // template with value, and any other type gets the empty-string resource.
        return when (arguments?.getSerializable(AppConstants.getTrackerTypeKey()) as TrackerType) {
            TrackerType.MY_WEIGHT -> {
                getString(R.string.change_title_multi_line).format(value)
            }

            TrackerType.GROWTH_WEIGHT -> {
                getString(R.string.growth_header_weight_title_multi_line).format(value)
            }

            TrackerType.GROWTH_HEIGHT -> {
                getString(R.string.growth_header_height_title_multi_line).format(value)
            }

            TrackerType.GROWTH_HEAD -> {
                getString(R.string.growth_header_head_title_multi_line).format(value)
            }

            else ->
                getString(R.string.empty_string)
        }
    }

    override fun getNoteTitle(unit: String): String {
        // Only MY_WEIGHT has a note title, which reuses the growth weight header template filled
        // with unit; every other type gets an empty string.
        return when (trackerType) {
            TrackerType.MY_WEIGHT -> {
                String.format(
                    getString(R.string.growth_header_weight_title_multi_line),
                    unit
                )
            }

            else ->
                ""
        }
    }

    companion object Factory {
        /**
         * The tracker type goes in the arguments bundle so that trackerType, createPresenter and
         * getDefaultSubtitle can read it back, even after the fragment is recreated.
         */
        fun newInstance(trackerType: TrackerType): GrowthHistoryFragment {
            val fragment = GrowthHistoryFragment()
            val args = Bundle()
            args.putSerializable(AppConstants.getTrackerTypeKey(), trackerType)
            fragment.arguments = args
            return fragment
        }
    }
}
