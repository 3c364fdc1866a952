/*
 * Shows the memories screen as a three-column grid with one tile per MemoriesStaticData entry,
 * each paired with the stored MEMORIES moment whose momentId equals that entry's medalKey. Each
 * onStart rebuilds the tiles and refreshes the profile avatar. A tile with a moment opens
 * MemoriesAddEditFragment on it. An empty tile records its id in selectedMomentId and offers
 * gallery or camera cropping through MainActivity; onImageCropped then saves the image and opens
 * the editor for a new moment under that id.
 */
package com.hp.babyplus.baby20.memories.memories

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.model.MemoriesMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AnalyticsScreen
import unnamed.AppConstants
import unnamed.AppSubComponent
import unnamed.BabyPlusAnalytics
import androidx.databinding.DataBindingUtil
import unnamed.DatabaseManager
import unnamed.ImageListAdapter
import unnamed.MemoriesGridItem
import unnamed.MemoriesPresenter
import unnamed.MemoriesView
import unnamed.MvpFragment
import unnamed.RecyclerBinding

class MemoriesFragment : MvpFragment<MemoriesPresenter, MemoriesView>(), MemoriesView, ImageCroppedListener {
    private var binding: RecyclerBinding? = null
    // Named after its provider (ActivityProviderModule.createMemoryGridAdapter): the moments'
    // tiles, not the menu grids' cards.
    @Inject
    lateinit var memoryGridAdapter: ImageListAdapter
    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @Inject
    lateinit var imageTasks: ImageTasks
    @Inject
    lateinit var databaseManager: DatabaseManager
    @Inject
    lateinit var tracker: BabyPlusAnalytics

    /**
     * Id of the empty tile last clicked. The add-photo listener sets it before cropping starts,
     * and onImageCropped reads it so the crop result is filed under that tile; it stays -1 until a
     * tile is chosen.
     */
    private var selectedMomentId: Long = -1L


    override fun getLayoutId(): Int = R.layout.fragment_moment

    override fun getTitleResId(): Int = R.string.moments

    fun getDefaultMode(): Int = 0

    override fun getHierarchyLevel(): Int = 2

    fun getSaveButtonVisibility(): Int = 0

    override fun getDeleteButtonVisibility(): Int = View.VISIBLE

    override fun allowsBackNavigation(): Boolean = true

    override fun onViewInflated(inflatedView: View) {
         this.binding = DataBindingUtil.bind<RecyclerBinding>(inflatedView)
    }

    /**
     * Rebuilding on every start, not once, lets the tiles and avatar show changes made in the
     * editor whenever the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        setupGrid()
        updateAvatar()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        babyPlusScreensAnalytics.logScreen(AnalyticsScreen("Moments", listOf(Pair("Moment ID ", ""))))
    }

    override fun onImageCropped(uri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        this@MemoriesFragment.lifecycleScope.launch {
            val origImage =  this@MemoriesFragment.imageTasks.readUriBytes(uri) //read image from uri
            var fileName: String? =  this@MemoriesFragment.imageTasks.saveImageOnDisk(origImage, ImageTasks.ImageFileType.MEMORY) // save image and get fileName
            // A failed save yields null; the empty-name fallback keeps the non-null assertion
            // below from throwing, and the editor still opens.
            if (fileName == null) {
                fileName = ""
            }

            //continue work on UI thread
            withContext(Dispatchers.Main) {
                this@MemoriesFragment.screenNavigator.showFragment(MemoriesAddEditFragment.newInstance(null, this@MemoriesFragment.selectedMomentId, fileName!!, photoSource))
            }
        }
    }

    override fun createPresenter(appSubComponent: AppSubComponent): MemoriesPresenter {
        // Both factory methods inject this fragment, so the @Inject fields are filled whichever of
        // the two runs.
        appSubComponent.inject(this)
        return appSubComponent.provideMemoriesPresenter()
    }

    override fun createContractView(appSubComponent: AppSubComponent): MemoriesView {
        appSubComponent.inject(this)
        return this
    }

    // Shows the stored avatar, or the default one when none is saved
    private fun updateAvatar() {
        val avatar = databaseManager.getUserProfile().profilePic
        if (avatar != null && avatar.isNotEmpty()) {
            screenNavigator.loadProfileImage(avatar)
        } else {
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
        }
    }
    fun buildGridItems() : MutableList<MemoriesGridItem> {
        var itemList : ArrayList<MemoriesGridItem> = arrayListOf()
        val memoriesList = MemoriesStaticData.values()
        val momentsList = databaseManager.getMomentsByType(TrackerType.MEMORIES)
        memoriesList.forEach {
            // The cast requires getMomentsByType to return an ArrayList. Example: an entry with
            // medalKey 5 and a stored moment with momentId 5 gives a tile showing that moment's
            // photo with an edit listener; with no match the photo is empty and the tile opens the
            // add-photo dialog.
            val momentItem = takeMomentById(momentsList as ArrayList<Moment>, it.medalKey)
            itemList.add(MemoriesGridItem(it.medalKey, it.medalName, momentItem?.photo ?: "", createMomentClickListener(momentItem)))
        }
        return itemList
    }
    @Suppress("NewApi")
    fun takeMomentById(momentsList: ArrayList<Moment>, momentId: Long) : MemoriesMoment? {
        // Each matched moment is removed from the list, so later entries search only unclaimed
        // moments and one moment fills at most one tile. firstOrNull returns as soon as the
        // predicate yields true, so iteration stops at the removal. The result must be a
        // MemoriesMoment or null.
        return momentsList.firstOrNull(    { moment ->
            val isMomentFound = momentId == moment.momentId
            if (isMomentFound) momentsList.remove(moment)
            isMomentFound
        }) as MemoriesMoment?
    }
    fun setupGrid() {
        // Items are set even when binding is null; the adapter is attached to the RecyclerView
        // only after onViewInflated has bound the view.
        memoryGridAdapter.setItems(buildGridItems())
        binding?.let { uiBinding ->
            uiBinding.recyclerView.adapter = memoryGridAdapter
            uiBinding.recyclerView.layoutManager =  GridLayoutManager(this.context, 3)
            uiBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
    // Grid Click Events
    fun createAddPhotoListener() : View.OnClickListener {
        return View.OnClickListener { view ->
            selectedMomentId = view.getTag() as Long
            dialogNavigator.showItemsDialog(R.array.select_photo_form, { dialog, which ->
                dialog.dismiss()
                // Index 0 of select_photo_form picks the gallery and 1 the camera; any other index
                // only dismisses the dialog. Both casts require the host activity to be
                // MainActivity, and this fragment is passed as the listener that receives the
                // crop.
                when (which) {
                    0 -> (this.context as MainActivity).startGalleryCrop(this, AppConstants.CROP_CIRCLE, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP) // open gallery to crop photo
                    1 -> (this.context as MainActivity).startCameraCrop(this, AppConstants.CROP_CIRCLE, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP)  // open camera photo to crop
                }
            })
        }
    }
    fun createMomentClickListener(moment: MemoriesMoment?) : View.OnClickListener {
        // An existing moment opens the editor with its own id and photo, or an empty photo name if
        // it has none.
        return if ( moment != null) {
                View.OnClickListener { _ ->  screenNavigator.showFragment(
                        MemoriesAddEditFragment.newInstance(
                                moment,
                                moment.momentId,
                                moment.photo ?: "",
                                FragmentCropImageContainer.PhotoSource.Unknown))
                }
        } else {
            createAddPhotoListener()
        }
    }
    // End Grid Click Events
} // END OF FRAGMENT
