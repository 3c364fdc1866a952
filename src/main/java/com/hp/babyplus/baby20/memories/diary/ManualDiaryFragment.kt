/*
 * Edits or adds a diary entry made of a date, a note and an optional photo, and saves it through
 * the presenter. onViewCreated binds the layout, and onStart calls initPhoto. initPhoto reads
 * photo bytes and a sticker either from the moment being edited or from the PendingArguments
 * bundle, then refreshes the form through onFormChanged. Changes to the date, the note or the
 * photo are recorded in photoBytes, photoChanged and photoVisible. hasPhoto, hasNoteOrPhoto and
 * hasUnsavedChanges read those fields to decide whether saving is allowed. On save, new photo
 * bytes are first written to disk on a coroutine, and the resulting path goes to the presenter.
 */
package com.hp.babyplus.baby20.memories.diary

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.hp.babyapp.R
import com.hp.babyplus.analytics.AnalyticsTags
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.baby20.utils.PhotoUtils
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import unnamed.AppConstants
import unnamed.AppSubComponent
import unnamed.BabyPlusAnalytics
import unnamed.CardDataUtils
import unnamed.DateTimeUtils
import unnamed.ImageLoader
import unnamed.IndexListener
import unnamed.ManualDiaryBinding
import unnamed.ManualTrackerView
import unnamed.MomentChangeListener
import unnamed.PendingArguments

/**
 * Acts as its own contract view and also receives crop results and image-load index callbacks.
 */
class ManualDiaryFragment : ManualTrackerFragment(), ImageCroppedListener, IndexListener {
    /**
     * Told on save whether the form differed from the loaded moment.
     */
    private var momentChangeListener: MomentChangeListener? = null

    companion object {
        /**
         * position becomes the hierarchy level, kept in the arguments too; the photo screen opens
         * one level deeper. With no moment, only the tracker type and the level go into the
         * arguments.
         */
        fun newInstance(moment: Moment? = null, position:Int = 3): ManualDiaryFragment {
            val fragment = ManualDiaryFragment()
            fragment.position = position
            val args = Bundle()
            if (moment != null) {
                args.putSerializable("KEY_MOMENT", moment)
            }
            args.putSerializable("TRACKER_TYPE", TrackerType.DIARY)
            args.putInt("HIERARCHY_LEVEL", position)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var imageTasks: ImageTasks
    @Inject
    lateinit var glideHelper: ImageLoader
    private var binding: ManualDiaryBinding? = null
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics
    /**
     * Null means no new picture, an empty array means the photo was removed by clearPhoto, and
     * non-empty bytes are a new picture still to be written to disk.
     */
    private var photoBytes: ByteArray? = null
    /**
     * Set by a crop, a removal or bytes from the pending bundle, and counted by hasUnsavedChanges
     * whatever the new content is.
     */
    private var photoChanged = false
    /**
     * True once index 3 shows a loaded stored photo, so hasPhoto reports a photo that has no bytes
     * in memory.
     */
    private var photoVisible: Boolean = false
    /**
     * Fallback hierarchy level when the arguments carry none.
     */
    var position = 3

    fun setMomentChangeListener(momentChangeListener: MomentChangeListener) {
        this.momentChangeListener = momentChangeListener
    }

    override fun onBackPressed(): Boolean {
        // Logs the entry as cancelled before the back press is handled.
        trackSaveResult("Cancelled")
        return false
    }

    override fun setupListeners() {
        binding?.let {
            // Every date change re-runs onFormChanged, so the save button and toolbar icon track
            // the date.
            it.dateView?.currentDateValue?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@ManualDiaryFragment.onFormChanged()
                }
            })
        }
    }

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter as SoothingManualView
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_manual_diary
    }

    override fun populateFromMoment(moment: Moment) {
        binding?.dateView?.currentDateValue?.set(DateTime(moment.startdate))
        // An existing moment shows the delete icon, and save stays disabled until onFormChanged
        // finds a change.
        screenNavigator.setToolbarActionIcon(R.drawable.ic_delete)

        noteField.set(moment.note ?: "")
        binding?.saveText?.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        initPhoto()
    }

    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView {
        appSubComponent.inject(this)
        return this
    }

    // Saves newly picked photo bytes to a file; otherwise keeps the moment's existing photo path.
    private suspend fun savePhotoInFile(): String {
        // With no new bytes, the stored diary photo path is kept; after clearPhoto that path is
        // "", so "" is returned. A moment that is not a DiaryMoment also yields "".
        photoBytes.let {
            if (it == null || it.isEmpty()) {
                (moment as? DiaryMoment)?.let { diary ->
                    return diary.photo ?: ""
                }
                return ""
            }
            // Non-empty bytes are written as a DIARY image file, and a null path from imageTasks
            // becomes "".
            return imageTasks.saveImageOnDisk(photoBytes!!, ImageTasks.ImageFileType.DIARY) ?: ""
        }
    }

    fun trackSaveResult(result: String) {
        val hasPhoto = hasPhoto()
        val hasNote = noteField.get()?.isNotEmpty() ?: false
        // EDIT flow reports EDITED and any other flow reports ADDED. The entry date is the date
        // view's millis formatted as yyyy-MM-dd.
        val action = if (flow == Flow.EDIT) AnalyticsTags.DataAction.EDITED else AnalyticsTags.DataAction.ADDED
        babyPlusAnalytics.trackEvent(
            "Tracking",
            flow.analyticsTag,
            Pair("Type", "Diary"),
            Pair("Result", result),
            Pair("Photo", CardDataUtils.booleanToText(hasPhoto)),
            (presenter as SoothingManualView).createAnalyticsPair(action, sticker, hasPhoto),
            Pair("Note", CardDataUtils.booleanToText(hasNote)),
            Pair("Entry Date", DateTimeUtils.formatTime(binding?.dateView?.currentDateValue?.get()?.millis!!, "yyyy-MM-dd")),
            Pair("Source",(presenter as SoothingManualView).getPhotoSource().analyticsTag)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the base class already inflated and hands the layout a reference to
        // this fragment.
        binding = DataBindingUtil.bind(view)
        binding?.setFragment(this)
        binding?.executePendingBindings()
    }

    private fun loadMomentIntoViews() {
        val moment = this.moment
        if(moment is DiaryMoment){
            // The note is copied from the moment's name only while stopped is false.
            if(!stopped){
                noteField.set(moment.name)
            }

            val photoUrl = moment.photo

            // A pending bundle takes priority, supplying bytes, sticker and photo source. Without
            // one, the stored photo file is loaded, and this fragment is passed in as the
            // listener.
            val bundle = PendingArguments.getInstance().bundle
            if (bundle != null) {
                val imageBytes = bundle.getByteArray("IMAGE_SELECTED")
                sticker = bundle.getString("STICKER_ADDED")
                (presenter as SoothingManualView).setPhotoSource(PhotoUtils.getPhotoSource(bundle))
                imageBytes?.let {
                    // Only non-null bytes replace photoBytes and mark the photo as changed.
                    photoBytes = imageBytes
                    photoChanged = true
                }
            } else {
                binding?.let{
                    glideHelper.loadFile(it.saveIcon, it.moodIcon, photoUrl ?: "", R.drawable.ic_download_from_cloud, this)
                }
            }
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        // Compares the moment's start millis with the date view; a null date value also counts as
        // a change.
        val timeChanged = (this.moment?.startdate != binding?.dateView?.currentDateValue?.get()?.millis)
        val titleChanged = (this.moment as DiaryMoment).name != noteField.get()
        (this.moment as DiaryMoment).photo
        return timeChanged ||
                titleChanged ||
                photoChanged
    }

    /**
     * The argument wins; position is used when the arguments or the key are absent.
     */
    override fun getHierarchyLevel() = arguments?.getInt("HIERARCHY_LEVEL", position) ?: position

    override fun onFormChanged() {
        // Icon 0 is sent when EDIT has no changes, and in ADD flow. For example, in EDIT with only
        // the date changed and an empty note and no photo, save stays disabled but the icon
        // becomes close.
        var icon = 0
        binding?.let {
            it.saveText.isEnabled = false
            if (flow == Flow.EDIT  && hasUnsavedChanges()) {
                if (hasNoteOrPhoto()) {
                    it.saveText.isEnabled = true
                }
                icon = R.drawable.ic_close
            } else if (flow == Flow.ADD && hasNoteOrPhoto()) {
                it.saveText.isEnabled = true
            }
            screenNavigator.setToolbarActionIcon(icon)
        }
    }

    override fun onImageCropped(uri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        photoChanged = true

        // The photo screen opens one level deeper, so level 3 gives 4. The source is recorded for
        // analytics and later saves.
        screenNavigator.pushFragment(FragmentAddDiaryPhoto.createFragment(uri, getHierarchyLevel().inc(), photoSource))
        (presenter as SoothingManualView).setPhotoSource(photoSource)
    }

    /**
     * Puts the placeholder back and leaves an empty byte array, so that hasPhoto turns false and
     * savePhotoInFile returns "" once the diary photo is cleared below.
     */
    fun clearPhoto() {
        binding?.let{
            it.moodIcon.visibility = View.VISIBLE
            it.moodIcon.setImageResource(R.drawable.add_photo_default)
            it.dateText.visibility = View.VISIBLE
            it.dateText.text = getString(R.string.add_photo_text)
            it.saveIcon.visibility = View.GONE
            it.saveIcon.setImageBitmap(null)
        }
        photoBytes = ByteArray(0)
        photoChanged = true
        photoVisible = false
        onFormChanged()
        val diary = (moment as? DiaryMoment)
        diary?.photo = ""
    }

    override fun onIndexChanged(index: Int) {
        // Index 2 shows the loading text, 3 reveals the photo and marks it visible, 4 only clears
        // the visible flag, and other values are ignored.
        when (index) {
            2 -> {
                binding?.let {
                    it.saveIcon.visibility = View.GONE
                    it.moodIcon.visibility = View.GONE
                    it.dateText.visibility = View.VISIBLE
                    it.dateText.setText(R.string.loading)
                }

            }

            3 -> {
                photoVisible = true
                binding?.let {
                    it.saveIcon.visibility = View.VISIBLE
                    it.moodIcon.visibility = View.GONE
                    it.dateText.visibility = View.GONE
                }

            }

            4 -> {
                photoVisible = false
            }
        }
    }


    /**
     * True for non-empty new bytes or for a stored photo currently shown.
     */
    fun hasPhoto() = ((photoBytes?.isNotEmpty() ?: false) || photoVisible)
    fun hasNoteOrPhoto() = ((!noteField.get().isNullOrEmpty()) || hasPhoto())
    /**
     * Starts as "" and is replaced by the bundle's sticker value, which may be null.
     */
    private var sticker: String? = ""

    /**
     * Runs on every onStart. EDIT flow reloads from the moment (and from the bundle, if present),
     * while other flows read only the pending bundle.
     */
    fun initPhoto() {
        if (flow == Flow.EDIT) {
            loadMomentIntoViews()
        } else {
            PendingArguments.getInstance().bundle?.let {
                sticker = it.getString("STICKER_ADDED")
                photoBytes = it.getByteArray("IMAGE_SELECTED")
                (presenter as SoothingManualView).setPhotoSource(PhotoUtils.getPhotoSource(it))
            }
        }

        photoBytes.let {
            // Non-empty bytes replace the add icon with the picture itself.
            if (it != null && it.isNotEmpty()) {
                binding?.let { binding ->
                    binding.moodIcon.visibility = View.GONE
                    binding.saveIcon.visibility = View.VISIBLE
                    glideHelper.loadBytes(binding.saveIcon, it!!, null)
                }
            }
        }
        // Recomputes save enablement after the photo state is settled.
        onFormChanged()
    }

    fun onSaveButtonClick() {
        // The photo file is written before hasNoteOrPhoto is checked, so the path is ready when
        // the presenter call is made.
        lifecycleScope.launch {
            val photoPath = savePhotoInFile()
            withContext(Dispatchers.Main) {
                if (hasNoteOrPhoto()) {
                    saveMoment(photoPath)
                }
            }
        }
    }

    private fun saveMoment(photoPath: String?) {
        // The listener is notified first with hasUnsavedChanges. Then the presenter gets the date
        // millis (0 when missing), the note ("" when null), the photo path and the sticker.
        momentChangeListener?.onMomentChanged(hasUnsavedChanges())
        binding?.let {
            (presenter as SoothingManualView).saveNoteEntry(it.dateView.currentDateValue.get()?.millis ?: 0L, noteField.get() ?: "", photoPath, sticker)
        }
    }

    fun showPhotoOptions() {
        // With a photo present, the list including the remove option is shown. Choice 0 opens the
        // gallery crop, 1 opens the camera crop, and 2 clears the photo.
        val optionsID = if (hasPhoto()) {
            R.array.select_photo_form_with_remove
        } else {
            R.array.select_photo_form
        }
        dialogNavigator.showItemsDialog(optionsID, { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> (context as MainActivity).startGalleryCrop(this, AppConstants.CROP_SQUARE, true, ImageCroppedListener.CropScreenType.FIXED_CROP_DIARY_NOTE)
                1 -> (context as MainActivity).startCameraCrop(this, AppConstants.CROP_SQUARE, true, ImageCroppedListener.CropScreenType.FIXED_CROP_DIARY_NOTE)
                2 -> clearPhoto()
            }
        })
    }
}
