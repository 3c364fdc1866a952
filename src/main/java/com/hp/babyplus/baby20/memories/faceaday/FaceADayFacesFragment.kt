/*
 * Shows the Face-A-Day photos as a selectable grid and handles taps, bulk delete and undo for
 * them. Items come from tabsContainer.getImages() and are bound into faceADayGridAdapter, with
 * selectedItems mirroring that list. Bus events open the camera crop, handle item taps and clear
 * the selection, and what a tap does depends on actionState. Deletion runs in steps:
 * saveSelectedItems drops the items from memory and deletes their database moments, deleteItems
 * only records analytics, and undoDelete re-inserts the moments. isNeedRefresh holds back the
 * face-count analytics until the next onStart.
 */
package com.hp.babyplus.baby20.memories.faceaday

import android.os.Bundle
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.BaseFaceADayFragmentPresenter
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.components.ImageInfo
import unnamed.AppSubComponent
import unnamed.BabyPlusLogger
import unnamed.BaseFaceADayFragmentContract
import unnamed.BaseTabsFragment
import unnamed.CardDataUtils
import unnamed.CrashReporter
import unnamed.Event
import unnamed.FaceADayItemController
import unnamed.FaceADayMomentFactory
import unnamed.ListItemEvent
import unnamed.SelectableListItem
import unnamed.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Collections

class FaceADayFacesFragment : BaseFaceADayFragment() {
    /**
     * Set when the face count could not be sent right away (a tab without a context, or
     * onDestroyPrepare), and cleared by onStart once it sends it.
     */
    private var isNeedRefresh: Boolean = false

    /**
     * Rebinds from the container's current images, not from selectedItems, so items dropped only
     * locally come back here.
     */
    override fun refreshItems() {
        bindItems(tabsContainer?.getImages())
    }

    /**
     * Only face-type ListItemEvents are handled. With actionState -1 a tap opens the editor, with
     * 3 it toggles selection and updates the tabPosition counter, and with 1 it flips selection
     * without counting. Any other state or event type is ignored.
     */
    private fun onPhotoItemChanged(e: Event) {
        when (e) {
            is ListItemEvent -> {
                when (e.b()) {
                    IListItem.Type.LIST_ITEM_FACE_A_DAY     -> {
                        when (actionState.get()) {
                            -1    -> {
                                openPhotoEditor(e)
                            }
                            3     -> {
                                togglePhotoSelection(e)
                            }
                            1     -> {
                                faceADayGridAdapter.setItemSelected(e.c(), !e.a().isEnabled)
                            }
                        }
                    }
                    else                          -> {
                    }
                }
            }
            else         -> {
            }
        }
    }

    /**
     * Sends one analytics event per item and deletes nothing. Entry Date is the item's date
     * formatted as year-month-day in DateTime's default time zone.
     */
    override fun deleteItems(actionModeMetadata: ArrayList<SelectableListItem>) {
        actionModeMetadata.forEach {
            val imageInfo = it as ImageInfo
            val entryDate = DateTime(imageInfo.getDate().time).toString("yyyy-MM-dd")
            babyPlusAnalytics.trackEvent("Tracking", "Removed", "Type" to "Photo",
                    "Bulk Removed" to "True", "Entry Date" to entryDate,
                    "Eye Alignment Adjusted" to CardDataUtils.booleanToText(imageInfo.isEyePointsModified()))

        }
    }

    /**
     * Clears the enabled flag on each restored item and merges them back into selectedItems in
     * descending natural order, which needs the items to be Comparable. It then re-inserts one
     * database moment per item for the current baby. A null list adds and inserts nothing.
     */
    override fun undoDelete(list: ArrayList<SelectableListItem>?) {
        list?.forEach {
            it?.isEnabled = false
        }
        val undoSelectedItems = list?: arrayListOf()
        selectedItems?.let {
            it.addAll(undoSelectedItems)
            Collections.sort(it, Collections.reverseOrder())
        }
        list?.forEach {
            val it = it as ImageInfo
            babyRoomDatabaseManager.insertMoment(FaceADayMomentFactory.createFaceADayMoment(it, babyRoomDatabaseManager), babyRoomDatabaseManager.getBabyId())
        }

    }

    /**
     * The fragment acts as its own presenter.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): BaseFaceADayFragmentPresenter {
        return this
    }

    /**
     * Injection runs after the base setup, and the fragment itself is returned as the contract
     * view.
     */
    override fun createContractView(appSubComponent: AppSubComponent): BaseFaceADayFragmentContract {
        super.createContractView(appSubComponent)
        appSubComponent.inject(this)
        return this
    }



    @Inject
    lateinit var activityLauncher: ActivityLauncher

    private var eventBus: EventBusWrapper? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // A failure while unregistering is sent to CrashReporter so that it does not escape the
        // lifecycle callback.
        try {
            eventBus?.unRegister(this)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads selectedItems from the container, because images may have changed while paused,
        // before the adapter is refreshed.
        tabsContainer?.getImages()?.let {
            selectedItems = it as ArrayList<SelectableListItem>
        }
        this.refreshAdapter()
    }

    override fun onStart() {
        super.onStart()
        // Sends a face count that navigateTo or onDestroyPrepare put off.
        if (isNeedRefresh) {
            trackFaceCount()
            isNeedRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flushes pending data-binding changes so the views are set before items are bound.
        binding?.executePendingBindings()
        tabsContainer?.getImages()?.let {
            selectedItems = it as ArrayList<SelectableListItem>
            bindItems(selectedItems)
        }


        // All three handlers are delivered on the Android main thread because they touch the
        // adapter and views.
        rxEventing.subscribe(26, this, AndroidSchedulers.mainThread()) { launchPhotoCapture(it) }

        rxEventing.subscribe(20, this, AndroidSchedulers.mainThread()) { onPhotoItemChanged(it) }

        rxEventing.subscribe(21, this, AndroidSchedulers.mainThread()) { clearSelection() }

    }

    /**
     * Ignores the event and asks MainActivity for a square camera crop whose result goes to the
     * parent FaceADayFragment. Either cast throws if the fragment is hosted anywhere else.
     */
    private fun launchPhotoCapture(e: Event?) {
        (activity as MainActivity).startCameraCrop(parentFragment as FaceADayFragment, AppConstants.CROP_SQUARE, true)

    }

    /**
     * A null tab changes nothing. A tab with a context gets its count sent now, and one without a
     * context defers it to onStart.
     */
    override fun navigateTo(tab: BaseTabsFragment?) {
        if (tab != null) {
            tab.context?.let {
                trackFaceCount()
                isNeedRefresh = false
                return
            }

            isNeedRefresh = true
        }
    }

    /**
     * Resets the selection counter and unselects items only when the adapter reports selected
     * positions. It then returns to actionState -1 and resets the tabs and the toolbar state.
     */
    fun clearSelection() {
        tabPosition = 0
        val selectedPositions = faceADayGridAdapter.getSelectedPositions()
        if (selectedPositions != null && selectedPositions.isNotEmpty()) {
            // Uses each item's index in selectedItems as its adapter position, so this relies on
            // both lists having the same order.
            selectedItems?.forEachIndexed { i, item ->
                if (item.isEnabled) {
                    item.isEnabled = false
                    faceADayGridAdapter.notifyItemChanged(i)
                }
            }

            faceADayGridAdapter.getSelectedPositions()?.clear()
        }
        actionState.set(-1)
        updateTabState()
        switchState(0, true)
    }

    fun updateTabState() {
        // A null action state is passed on as -1.
        tabsContainer?.setSelectedTab(actionState.get() ?: -1)
        tabsContainer?.selectTab(0)

    }

    /**
     * tabPosition counts the selected photos: two selections followed by one deselection leave it
     * at 1.
     */
    fun togglePhotoSelection(event: ListItemEvent) {
        val newValue = !event.a().isEnabled

        if (newValue) {
            tabPosition += 1
        } else {
            tabPosition -= 1
        }
        faceADayGridAdapter.setItemSelected(event.c(), newValue)
    }

    fun openPhotoEditor(event: ListItemEvent) {
        /**
         * Get image item, and pass it to findFaceFragment
         */
        BabyPlusLogger.debug("ImageInfo", " onItemClicked ")
        val selectedItem = event.a() as ImageInfo
        // Opens the finder in EDIT flow with an unknown photo source, passing the event's c()
        // value along with the image.
        val findFaceFragment = FindFaceFragment.newInstance(false, selectedItem, event.c(), FragmentCropImageContainer.PhotoSource.Unknown, ManualTrackerFragment.Flow.EDIT)
        findFaceFragment.faceADayInteractionListener = parentFragment as FaceADayFragment
        screenNavigator.pushFragment(findFaceFragment)
    }

    /**
     * The empty state offers only the take-photo label, with no second label.
     */
    override fun createEmptyState(): FaceADayItemController =
        FaceADayItemController(context?.getString(R.string.take_photo), null,this, parentFragment as FaceADayFragment)

    fun trackFaceCount() {
        // A missing container counts as 0 faces, and any failure in tracking is swallowed.
        val selectedImages = tabsContainer?.getImages()
        val count = selectedImages?.size ?: 0
        try {
            babyPlusAnalytics.trackEvent("Face A Day", "Total Faces", "Content Subsection", "Subscreen",
                    "Content Type", "Faces", "Event Item", count.toString(), "", "")
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only on a non-empty list whose first element is an ImageInfo and only when
     * selectedItems exists. The other elements are cast without a check.
     */
    override fun saveSelectedItems(list: ArrayList<SelectableListItem>?) {
        if (list != null && list.isNotEmpty()) {
            if (list[0] is ImageInfo) {
                if (selectedItems != null) {
                    selectedItems?.removeAll(list)

                    list.forEach {
                        // Each moment to delete is rebuilt from the image through
                        // FaceADayMomentFactory, the same way undoDelete rebuilds moments to
                        // re-insert.
                        val momentToRemove =  FaceADayMomentFactory.createFaceADayMoment(it as ImageInfo, babyRoomDatabaseManager)
                        babyRoomDatabaseManager.deleteMoment(momentToRemove)
                    }
                }
            }
        }
    }

    override fun onDestroyPrepare() {
        isNeedRefresh = true
    }


    companion object {
        /**
         * Packs the tab index, default item count, grid span and the face item type into the
         * fragment's arguments.
         */
        fun newInstance(tabPosition: Int, defaultItems: Int, gridSpan: Int): FaceADayFacesFragment {
            val bundle = Bundle()
            bundle.putInt("TAB_TITLE", tabPosition)
            bundle.putInt(defaultItemsCountKey, defaultItems)
            bundle.putInt(gridSpanCountKey, gridSpan)
            bundle.putSerializable(itemTypeKey, IListItem.Type.LIST_ITEM_FACE_A_DAY)
            return FaceADayFacesFragment().apply { arguments = bundle }
        }

    }
}
