/*
 * Shows the Face-A-Day movies in a grid, built from the .mp4 files that FaceADayMoviesDataProvider
 * reports. Each movie gets a thumbnail from a .jpeg with the same base name if one exists, or else
 * one generated from the video. In the normal state a tap acts as a single selection that also
 * switches the toolbar state. File deletion is delayed: saveSelectedItems stashes the removed
 * items, undoDelete restores them and sets suppressDelete, and onSnackbarDismissed deletes the
 * files unless that flag is set. The movie-count analytics is held back through isNeedRefresh, as
 * in the faces tab.
 */
package com.hp.babyplus.baby20.memories.faceaday

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.IListItem
import unnamed.AppSubComponent
import unnamed.BabyPlusLogger
import unnamed.BaseFaceADayFragmentContract
import unnamed.BaseTabsFragment
import unnamed.Event
import unnamed.FaceADayItemController
import unnamed.FaceADayMoviesDataProvider
import unnamed.ListItemEvent
import unnamed.SelectableListItem
import unnamed.VideoInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * Face-A-Day tab that lists the generated movies in a grid.
 */
class FaceADayMoviesFragment : BaseFaceADayFragment() {

    private var isNeedRefresh: Boolean = false


    /**
     * Event when video item is selected
     */

    private var mSelectedItem: ListItemEvent? = null

    /**
     * The last item toggled in state -1, kept so that it can be unselected when a different item
     * is tapped.
     */
    private var previousItem: ListItemEvent? = null


    /**
     * Example in state -1: with item 2 selected, tapping item 5 unselects 2, flips 5 and records 5
     * as previous. The state switch then reads isEnabled again after the adapter call and picks 0
     * when it is set or 8 when it is not.
     */
    private fun onVideoItemChanged(e: Event) {
        when (e) {
            is ListItemEvent -> {
                mSelectedItem = e
                when (e.b()) {
                    IListItem.Type.LIST_ITEM_FACE_A_DAY_VIDEO -> {
                        when (actionState.get()) {
                            -1        -> {
                                previousItem?.let {
                                    if (previousItem?.c() != mSelectedItem?.c()) {
                                        faceADayGridAdapter.setItemSelected(previousItem?.c() ?: -1, false)
                                    }
                                }

                                val newPosition = mSelectedItem?.c() ?: -1
                                val isAlreadySelected = mSelectedItem?.a()?.isEnabled ?: false

                                faceADayGridAdapter.setItemSelected(newPosition, !isAlreadySelected)
                                previousItem = mSelectedItem

                                if (mSelectedItem?.a()?.isEnabled ?: false) {
                                    switchState(0, true)
                                } else {
                                    switchState(8, true)
                                }
                            }
                            1        -> {
                                faceADayGridAdapter.setItemSelected(e.c(), !e.a().isEnabled)
                            }
                        }

                    }
                    else                                 -> {
                    }
                }
            }
            else         -> {
            }
        }
    }

    /**
     * Set by undoDelete so that the next snackbar dismissal keeps the files. That dismissal always
     * clears it again.
     */
    private var suppressDelete = false


    /**
     * The last batch passed to saveSelectedItems. Its files are deleted when the snackbar is
     * dismissed.
     */
    private var selectedItems2: ArrayList<SelectableListItem>? = null

    lateinit var faceADayMoviesDataProvider: FaceADayMoviesDataProvider


    /**
     * The second element holds files whose absolute path ends in .mp4, and a null file list gives
     * an empty one. The first element is a new empty list that loadMovieList fills.
     */
    fun filterMp4Files(fileListProvider: FaceADayMoviesDataProvider): Pair<ArrayList<VideoInfo>, List<File>> {
        val files = fileListProvider.getfiles()?: arrayListOf()
        val mp4Files = ArrayList<VideoInfo>()
        val jpegsWithOutMp4s = files.filter { file ->
            file.absolutePath.endsWith(".mp4")
        }
        return Pair(mp4Files, jpegsWithOutMp4s)
    }

    /**
     * For /a/clip.mp4 the text before the first ".mp4" gives /a/clip.jpeg. If that file exists it
     * is decoded, and otherwise a full-screen thumbnail is made from the video.
     */
    fun loadMovieList(): ArrayList<VideoInfo> {
        val (mp4Files, fileListWithOutMp4s) = filterMp4Files(faceADayMoviesDataProvider)
        fileListWithOutMp4s.forEach {
            val videoPath = it.absolutePath
            val splits = videoPath.split(".mp4")
            val imageTitle = if (splits.isNotEmpty()) "${splits[0]}" + ".jpeg" else ""
            val matchedJpeg = File(imageTitle)
            var bitMap: Bitmap? = null

            if (!matchedJpeg.exists()) {
                bitMap = ThumbnailUtils.createVideoThumbnail(it.absolutePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
            } else {
                bitMap = BitmapFactory.decodeFile(imageTitle)
            }

            val videoInfo = VideoInfo(videoPath, imageTitle)
            videoInfo.thumbnail = bitMap
            mp4Files.add(videoInfo)
        }
        return mp4Files
    }

    override fun refreshItems() {
        bindItems(selectedItems)
    }

    fun trackMovieCount() {
        // Counts only once the provider has been set. It reloads the whole list, decoding every
        // thumbnail, just to get its size.
        if (::faceADayMoviesDataProvider.isInitialized) {
            val items = loadMovieList()
            babyPlusAnalytics.trackEvent("Face A Day", "Total Movies", "Content Subsection", "Subscreen",
                    "Content Type", "Movies", "Event Item", items.size.toString(), "", "")
        }
    }

    /**
     * Analytics only: the movie's file name is sent as the Movie ID.
     */
    override fun deleteItems(actionModeMetadata: ArrayList<SelectableListItem>) {
        actionModeMetadata.forEach {
            val videoPath = (it as VideoInfo).videoKey

            val file = File(videoPath)
            val date = file.name
            babyPlusAnalytics.trackEvent("Tracking", "Removed", "Type" to "Movie",
                    "Bulk Removed" to "True", "Movie ID" to date)

        }
    }

    /**
     * Restores the items, clears the enabled flag on the whole list, sorts it in descending
     * natural order and keeps the pending file deletion from happening.
     */
    override fun undoDelete(list: ArrayList<SelectableListItem>?) {
        val undoSelectedItems = list?: arrayListOf()
        selectedItems?.addAll(undoSelectedItems)
        selectedItems?.forEach { it.isEnabled = false }
        Collections.sort(selectedItems, Collections.reverseOrder())
        suppressDelete = true
    }

    override fun onActionStarted() {
        val items = faceADayGridAdapter.getItems() as? ArrayList<SelectableListItem> ?: arrayListOf()
        val items2 = ArrayList<SelectableListItem>()
        items.forEachIndexed { index, it ->
            val item = it as VideoInfo
        }
        if(!items2.isEmpty()){
            items.remove(items2[0])
        }
        // Hands the adapter its list back and requests a full redraw only when the list has items.
        faceADayGridAdapter.setItems(items)
        if (faceADayGridAdapter.getItems().isNotEmpty()) {
            faceADayGridAdapter.notifyDataSetChanged()
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        switchState(8, true)
    }

    override fun onSnackbarDismissed() {
        // Deletes both files named by videoKey and videoPath for every stashed VideoInfo. Any
        // other item is only logged.
        if (!suppressDelete) {
            selectedItems2?.forEachIndexed { index, it ->
                if (it is VideoInfo) {
                    File(it.videoKey).delete()
                    File(it.videoPath).delete()
                } else {
                    BabyPlusLogger.errorWithDetail("DeleteERROR", "in Delete selected its not a VideoInfo " + " its a ", " " + it?.type)
                }
            }
        }
        suppressDelete = false
    }

    override fun createContractView(appSubComponent: AppSubComponent): BaseFaceADayFragmentContract {
        super.createContractView(appSubComponent)
        appSubComponent.inject(this)
        return super.createContractView(appSubComponent)

    }


    override fun onStart() {
        super.onStart()
        if (isNeedRefresh) {
            trackMovieCount()
            isNeedRefresh = false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scans the files and decodes the thumbnails here, before the first bind, and starts in
        // state 8.
        selectedItems = loadMovieList() as? ArrayList<SelectableListItem> ?: arrayListOf()
        bindItems(selectedItems)

        switchState(8, false)

        rxEventing.subscribe(20, this, AndroidSchedulers.mainThread()) { onVideoItemChanged(it) }


    }

    /**
     * The empty state shows the share and play-movie labels.
     */
    override fun createEmptyState(): FaceADayItemController =
        FaceADayItemController(context?.getString(R.string.share), context?.getString(R.string.play_movie),this, parentFragment as FaceADayFragment)

    override fun saveSelectedItems(list: ArrayList<SelectableListItem>?) {
        // Keeps a reference to the batch for onSnackbarDismissed and removes each item from
        // selectedItems.
        selectedItems2 = list
        list?.forEach {
            (selectedItems as ArrayList<SelectableListItem>).remove(it)
        }
    }

    /**
     * Unlike the faces tab, any non-null tab sends the count right away, and only a null tab
     * defers it.
     */
    override fun navigateTo(tab: BaseTabsFragment?) {
        tab?.let {
            trackMovieCount()
            isNeedRefresh = false
            return
        }
        isNeedRefresh = true
    }

    override fun onDestroyPrepare() {
        isNeedRefresh = true
    }


    companion object {
        /**
         * Same argument keys as the faces tab, but with the video item type.
         */
        fun newInstance(tabPosition: Int, defaultItems: Int, gridSpan: Int): FaceADayMoviesFragment {
            val bundle = Bundle()
            bundle.putInt("TAB_TITLE", tabPosition)
            bundle.putInt(defaultItemsCountKey, defaultItems)
            bundle.putInt(gridSpanCountKey, gridSpan)
            bundle.putSerializable(itemTypeKey, IListItem.Type.LIST_ITEM_FACE_A_DAY_VIDEO)
            return FaceADayMoviesFragment().apply { arguments = bundle }
        }

    }

}
