/*
 * Drives a manual vaccination entry screen that collects a vaccine name, an optional photo and a
 * date and time, then hands them to the presenter to save. Two observable fields, photoField and
 * vaccineName, hold the form state, and each change to either calls onFormChanged. A photo change
 * also swaps the placeholder icon and title for the image. In the edit flow the existing
 * VaccineMoment is copied into these fields after the view is created, and new photos arrive
 * through onImageCropped. On save, the photo bytes are written to disk in a coroutine and the
 * resulting path goes to saveMomentNote.
 */
package com.hp.babyplus.baby20.tracking.health.manual

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.PhotoMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.VaccineMoment
import com.hp.babyplus.utils.ImageTasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppConstants
import unnamed.AppSubComponent
import androidx.databinding.DataBindingUtil
import unnamed.CardDataUtils
import unnamed.DateTimeUtils
import unnamed.ImageLoader
import unnamed.ManualTrackerView
import unnamed.VaccineFragmentBinding

class ManualVaccineFragment : ManualTrackerFragment(), ImageCroppedListener {

    lateinit var imageTasks: ImageTasks
    lateinit var glideHelper: ImageLoader
    /**
     * Set to true when a photo is cropped in or removed, because hasUnsavedChanges never compares
     * the photo bytes with the stored moment.
     */
    private var photoChanged: Boolean = false

    private var binding: VaccineFragmentBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_manual_vaccine
    }

    /**
     * An empty array means no photo, which is the starting state and the state after removal.
     */
    val photoField = ObservableField(ByteArray(0))
    val vaccineName = ObservableField<String>("")

    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter as SoothingManualView
    }

    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView {
        appSubComponent.inject(this)
        return this
    }

    /**
     * These callbacks are registered before any view exists, so binding may still be null then; in
     * that case the visibility swap is skipped, but onFormChanged still runs.
     */
    init {
        photoField.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onFormChanged()
                binding?.apply {
                    applyAspectRatio(imageView, firstLayout)
                    if (hasPhoto()) {
                        iconView.visibility = View.GONE
                        titleView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.VISIBLE
                        titleView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                    }
                }
            }

        })
        vaccineName.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onFormChanged()
            }
        })
    }

    override fun getStartTimeView(): CustomDateTimeView? {
        return binding?.mddlVaccinationDateTimeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the edit flow loads an existing moment, and it is skipped while stopped is set.
        if (flow === Flow.EDIT && !stopped) {
            loadMoment()
        }
    }

    private fun loadMoment() {
        moment?.let {
            if (it is VaccineMoment) {
                // Setting the field fires its callback, so onFormChanged runs with the loaded
                // name.
                vaccineName.set(it.name)

                val photo = it.photo
                if (photo != null && photo.isNotEmpty()) {
                    // The stored bytes go into photoField, which fires the visibility swap. The
                    // image itself is then drawn from the moment's photo value by showPhoto.
                    photoField.set(imageTasks.readImageBytes(photo))
                    showPhoto()
                }
            }
        }
    }

    private fun showPhoto() {
        moment?.let {
            binding?.apply {
                // The cast requires the moment to be a PhotoMoment. loadMoment only reaches this
                // for a VaccineMoment whose photo is non-empty.
                glideHelper.loadUrl(imageView, (it as PhotoMoment).photo, R.drawable.ic_download_from_cloud, null)
            }
        }
    }

    /**
     * For example, a stored name "Polio" with the field still "Polio" and no photo pick or removal
     * gives vaccineChanged false, so the result depends only on the base class.
     */
    override fun hasUnsavedChanges(): Boolean {
        val hasUnsavedChanges = super.hasUnsavedChanges()
        // In the edit flow the moment being edited is always a vaccine moment
        val vaccineChanged = !((moment as VaccineMoment).name == vaccineName.get()
                && photoChanged == false)
        return hasUnsavedChanges || vaccineChanged
    }

    override fun onFormChanged() {
        // Stays 0 unless the edit flow has unsaved changes, in which case the toolbar shows the
        // close icon.
        var homeIcon = 0

        binding?.let {
            // vaccinationNameTxt is disabled first and re-enabled only when a name exists; in the
            // edit flow this also requires unsaved changes.
            binding!!.vaccinationNameTxt.isEnabled = false
            if (flow === Flow.EDIT && hasUnsavedChanges()) {
                if (hasName()) {
                    binding!!.vaccinationNameTxt.isEnabled = true
                }
                homeIcon = R.drawable.ic_close
            } else if (flow === Flow.ADD) {
                if (hasName()) {
                    binding!!.vaccinationNameTxt.isEnabled = true
                }
            }
        }
        screenNavigator.setToolbarActionIcon(homeIcon)
    }

    fun onSaveButtonClick() {
        var photo = ""
        // A blank name makes the click do nothing; the !! throws if the field ever holds null.
        if (vaccineName.get()?.isNotBlank()!!) {
            lifecycleScope.launch {
                // With an empty byte array, photo stays "" and the moment is saved without an
                // image path.
                if (!photoField.get()?.isEmpty()!!) {
                    photo = savePhotoInFile()
                }
                // saveMoment reads the date view from binding, so it runs on the main dispatcher
                // after the disk write.
                withContext(Dispatchers.Main) { saveMoment(photo) }
            }
        }
    }

    fun showPhotoOptions() {
        // The list that offers removal is shown only while hasPhoto is true; position 2 in
        // onPhotoDialogClick clears the photo.
        val array = if (hasPhoto()) R.array.select_photo_form_with_remove else R.array.select_photo_form
        dialogNavigator.showItemsDialog(array, {
            dialog, position ->
            onPhotoDialogClick(dialog, position)
        })
    }

    private fun hasPhoto(): Boolean {
        // A null value counts as having a photo; only an empty array counts as none.
        return photoField.get() == null || photoField.get()!!.isNotEmpty()
    }

    private fun hasName(): Boolean {
        return !vaccineName.get().isNullOrEmpty()
    }

    private fun onPhotoDialogClick(dialog: DialogInterface, item: Int) {
        dialog.dismiss()

        // Position 0 opens the camera and position 1 the picker, both with a fixed crop; the
        // result comes back through onImageCropped.
        when (item) {
            0 -> (context as MainActivity).takePhoto(this@ManualVaccineFragment,
                    ImageCroppedListener.CropScreenType.FIXED_CROP)
            1 -> (context as MainActivity).choosePhoto(this@ManualVaccineFragment,
                    ImageCroppedListener.CropScreenType.FIXED_CROP)
            2 -> {
                // Marks the form changed before clearing, so the callback's onFormChanged already
                // sees photoChanged as true.
                photoChanged = true
                photoField.set(ByteArray(0))
            }
        }
    }

    override fun onImageCropped(uri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        photoChanged = true
        // Setting the field fires the visibility swap; the cropped bytes are then loaded straight
        // into imageView.
        photoField.set(imageTasks.readUriBytes(uri))
        binding?.apply { glideHelper.loadBytes(imageView, photoField.get(), null)
        }
        (presenter as SoothingManualView).setPhotoSource(photoSource)
    }

    override fun onBackPressed(): Boolean {
        // Leaving by back logs a Cancelled analytics event before the base class handles the
        // press.
        trackSaveEvent("Cancelled")
        return super.onBackPressed()
    }

    private fun saveMoment(photoFile: String) {
        // If binding is already null, the save is dropped without notice.
        binding?.let {
            (presenter as SoothingManualView).saveMomentNote(binding!!.mddlVaccinationDateTimeView.dateTime.millis,
                    vaccineName.get()!!, photoFile, noteField.get() ?: "")
        }
    }

    /**
     * Returns an empty string when there are no bytes or saveImageOnDisk gives null, so saveMomentNote
     * always gets a non-null path.
     */
    private suspend fun savePhotoInFile(): String {
        val photoBytes = photoField.get() ?: return ""
        return imageTasks.saveImageOnDisk(photoBytes, ImageTasks.ImageFileType.VACCINE) ?: ""
    }

    private fun trackSaveEvent(evenResult: String) {
        // Read before the binding check; note that a null photoField would report as Yes or its
        // equivalent through booleanToText.
        val hasPhoto = hasPhoto()
        binding?.let {
            // Logged only while binding exists, because the entry date comes from the date view
            // and is formatted as yyyy-MM-dd.
            babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                    flow.analyticsTag,
                    "Type" to "Vaccination",
                    "Result" to evenResult,
                    "Vaccine Name" to nullToEmpty(vaccineName.get()),
                    "Note" to CardDataUtils.booleanToText(!noteField.get().isNullOrBlank()),
                    "Entry Date" to DateTimeUtils.formatTime(binding!!.mddlVaccinationDateTimeView.dateTime.millis,
                        "yyyy-MM-dd"),
                    "Photo" to CardDataUtils.booleanToText(hasPhoto),
                    "Source" to (presenter as SoothingManualView).getPhotoSource().analyticsTag)
        }
    }

    fun nullToEmpty(nullable: String?): String {
        // Both null and whitespace-only input return "", so "  " is logged as an empty vaccine
        // name.
        return if (nullable.isNullOrBlank()) "" else nullable!!
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        // Binding happens here rather than in init, and setFragment passes this fragment to the
        // layout as its variable.
        binding = DataBindingUtil.bind(inflatedView)
        binding?.apply { setFragment(this@ManualVaccineFragment) }
        binding?.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes the null-guarded callbacks skip view work after the fragment
        // is destroyed.
        binding = null
    }

    companion object {

        /**
         * KEY_MOMENT is stored only for a non-null moment, which lets the base class distinguish
         * the edit flow from the add flow; TRACKER_TYPE is always VACCINE.
         */
        fun newInstance(moment: Moment?): ManualVaccineFragment {
            val fragment = ManualVaccineFragment()
            val bundle = Bundle()
            moment?.let { bundle.putSerializable("KEY_MOMENT", it) }
            bundle.putSerializable("TRACKER_TYPE", TrackerType.VACCINE)
            fragment.arguments = bundle
            return fragment
        }
    }

}
