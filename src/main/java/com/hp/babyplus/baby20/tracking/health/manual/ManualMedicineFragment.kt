/*
 * Lets the user add or edit a medication entry (name, dose, optional photo, reminder frequency and
 * date), and previews the upcoming reminder times. onViewInflated creates the binding.
 * onViewCreated then builds or restores the reminder view model, fills it from the stored moment
 * when editing, and fills the reminder list. Every edit goes through onFormChanged, which sets the
 * save button and toolbar icon and rebuilds the reminder list. Saving writes any photo bytes to
 * disk in a coroutine, then hands the values to the presenter through submitMoment. The photo
 * lives only as bytes in photoField until then.
 */
package com.hp.babyplus.baby20.tracking.health.manual

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.PhotoMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import unnamed.AppSubComponent
import unnamed.BabyPlusAnalytics
import unnamed.DateTimeHelper
import unnamed.ImageLoader
import unnamed.LayoutManualMedicineBinding
import unnamed.ListItemReminderBinding
import unnamed.ManualTrackerView
import unnamed.ReminderItemViewModel
import unnamed.CardDataUtils
import unnamed.formatRelativeDate
import unnamed.formatTime

/**
 * Acts as the reminder model's change listener through onChanged and as the crop target through
 * onImageCropped.
 */
class ManualMedicineFragment : ManualTrackerFragment(), ReminderItemViewModel.ChangeListener, ImageCroppedListener {

    /**
     * These four are filled by appSubComponent.inject(this) in createContractView and must be set
     * before any method that uses them runs.
     */
    lateinit var appContext: Context
    lateinit var glideHelper: ImageLoader
    lateinit var imageTasks: ImageTasks
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    /**
     * Created once per fragment instance in onViewCreated. Its value holds the name, hint the
     * dose, label the frequency text and checked whether a reminder is on.
     */
    private var reminderModel: ReminderItemViewModel? = null
    private var reminderAdapter: ReminderAdapter? = null
    /**
     * Set to true when a photo is cropped or removed, so hasUnsavedChanges reports a change even
     * if nothing else differs.
     */
    private var photoChanged = false
    /**
     * Cleared in onDestroy, so every use goes through a null check.
     */
    private var binding: LayoutManualMedicineBinding? = null

    // An empty array means "no photo"; every change re-checks the form and swaps the photo views.
    private val photoField: ObservableField<ByteArray> = ObservableField(ByteArray(0)).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onFormChanged()
                binding?.let {
                    applyAspectRatio(it.addPhoto, it.addPhotoContainer)
                    if (hasPhotoBytes()) {
                        it.addPhotoLabel.visibility = View.GONE
                        it.defaultPhotoView.visibility = View.GONE
                        it.addPhoto.visibility = View.VISIBLE
                    } else {
                        it.addPhotoLabel.visibility = View.VISIBLE
                        it.defaultPhotoView.visibility = View.VISIBLE
                        it.addPhoto.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun getStartTimeView(): CustomDateTimeView? = binding?.dateTimeView

    /**
     * The save button is enabled only when a name is present. In EDIT there must also be unsaved
     * changes. For example, an untouched edit leaves save disabled and icon 0, while an edited one
     * shows the close icon.
     */
    override fun onFormChanged() {
        val binding = this.binding ?: return
        binding.saveButton.isEnabled = false
        var icon = 0
        if (flow == ManualTrackerFragment.Flow.EDIT && hasUnsavedChanges()) {
            if (hasMedicationName()) {
                binding.saveButton.isEnabled = true
            }
            icon = R.drawable.ic_close
        } else if (flow == ManualTrackerFragment.Flow.ADD) {
            if (hasMedicationName()) {
                binding.saveButton.isEnabled = true
            }
        }
        screenNavigator.setToolbarActionIcon(icon)
        // The date or frequency may have moved, so the previewed times are rebuilt on every form
        // change.
        refreshReminderList()
    }

    /**
     * Reports a change if the base fields differ or if any of the name, dose, reminder setting or
     * photo differs from the loaded moment.
     */
    override fun hasUnsavedChanges(): Boolean {
        val dataChanged = super.hasUnsavedChanges()
        val medication = moment as MedicationMoment
        // The model's hint holds the dose and its value holds the medication name, as filled in by
        // populateFromMoment.
        val formChanged = medication.dose != reminderModel?.hint?.get() ||
            (moment as MedicationMoment).name != reminderModel?.value?.get() ||
            isFrequencyChanged() ||
            photoChanged
        return dataChanged || formChanged
    }

    /**
     * Future entries are refused with a toast. Otherwise the reminder is switched off, so
     * submitMoment saves frequency 0, and the entry is saved.
     */
    fun markCompleted() {
        val binding = this.binding ?: return
        if (binding.dateTimeView.dateTime.isAfter(DateTimeHelper.createDateTime(DateTime.now()))) {
            Toast.makeText(
                context, context?.getString(R.string.future_entries_cannot_be_marked_as_completed),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        reminderModel?.checked?.set(false)
        babyPlusAnalytics.trackEvent(
            "Tracking",
            "Completed",
            Pair("Type", "Medication")
        )
        saveMoment()
    }

    /**
     * Does nothing without a medication name. The photo is written first so its file location can
     * be passed to submitMoment, and an empty location means no photo.
     */
    private fun saveMoment() {
        var photoLocation = ""
        if (hasMedicationName()) {
            lifecycleScope.launch {
                if (!photoField.get()?.isEmpty()!!) {
                    photoLocation = savePhotoInFile()
                }
                withContext(Dispatchers.Main) {
                    submitMoment(photoLocation)
                }
            }
        }
    }

    /**
     * An empty array counts as no photo, and any non-empty array counts as one.
     */
    private fun hasPhotoBytes(): Boolean {
        val bytes = photoField.get()
        return !(bytes != null && bytes.isEmpty())
    }

    private fun hasMedicationName(): Boolean {
        val name = reminderModel?.value?.get()
        return name != null && name.isNotEmpty()
    }

    /**
     * For example, both null and "  " become "".
     */
    private fun emptyIfBlank(text: String?): String = if (text.isNullOrBlank()) "" else text

    override fun getLayoutId(): Int {
        return R.layout.layout_manual_medicine
    }

    /**
     * The remove option is offered only when a photo exists, so index 2 is reachable only then.
     * Indexes 0 and 1 open the camera or the picker with a fixed crop, and the result comes back
     * through onImageCropped.
     */
    fun showPhotoOptions() {
        val array = if (hasPhotoBytes())
            R.array.select_photo_form_with_remove
        else
            R.array.select_photo_form

        dialogNavigator.showItemsDialog(array,
            { dl, which ->
                dl.dismiss()
                when (which) {
                    0 -> (context as MainActivity).takePhoto(
                        this, ImageCroppedListener.CropScreenType.FIXED_CROP
                    )
                    1 -> (context as MainActivity).pickPhoto(
                        this, ImageCroppedListener.CropScreenType.FIXED_CROP
                    )
                    2 -> {
                        photoChanged = true
                        // A new empty array fires photoField's callback, which hides the photo and
                        // re-checks the form.
                        photoField.set(ByteArray(0))
                    }
                }
            }
        )
    }

    /**
     * The binding is created here. Methods that need it return early or do nothing while it is
     * null.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind<LayoutManualMedicineBinding>(inflatedView)
        binding?.reminderList?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Logs the session as cancelled before the base class handles the back press.
     */
    override fun onBackPressed(): Boolean {
        checkSession()
        return super.onBackPressed()
    }

    /**
     * Sends nothing unless both the model and the binding exist. Name and dose are sent
     * blank-safe, and note, photo and reminder are sent as yes/no text.
     */
    fun checkSession() {
        val r = reminderModel ?: return
        val b = binding ?: return

        babyPlusAnalytics.trackEvent(
            "Tracking",
            flow.analyticsTag,
            Pair("Type", "Medication"),
            Pair("Result", "Cancelled"),
            Pair("Medication Name", emptyIfBlank(r.value.get())),
            Pair("Medication Dosage", emptyIfBlank(r.hint.get())),
            Pair("Note", CardDataUtils.booleanToText(!note.get().isNullOrEmpty())),
            Pair("Entry Date", b.dateTimeView.dateTime.millis.formatTime("yyyy-MM-dd")),
            Pair("Photo", CardDataUtils.booleanToText(photoField.get()!!.isNotEmpty())),
            Pair("Reminder", CardDataUtils.booleanToText(r.checked.get()!!)),
            Pair("Source", presenter.photoSource.analyticsTag)
        )
    }

    /**
     * Stores the presenter in the inherited field as well as returning it.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): ManualTrackerPresenter {
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter as ManualTrackerPresenter
    }

    /**
     * Injection fills the lateinit fields, and the fragment itself serves as the view.
     */
    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView {
        appSubComponent.inject(this)
        return this
    }

    /**
     * Shows the preview strings from buildReminderTimes. The whole list is replaced and then
     * notifyDataSetChanged is called.
     */
    class ReminderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var reminders: List<String> = ArrayList()

        override fun getItemCount(): Int {
            return reminders.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binds the holder's existing item view on each bind and sets its time text.
            val binding = DataBindingUtil.bind<ListItemReminderBinding>(holder.itemView)
            binding?.reminderTime?.text = reminders[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return ReminderViewHolder(
                DataBindingUtil.inflate<ListItemReminderBinding>(
                    layoutInflater,
                    R.layout.list_item_reminder, parent, false
                )!!
            )
        }
    }

    class ReminderViewHolder(binding: ListItemReminderBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    // Falls back to one second when the selected text matches no known frequency.
    fun getFrequencySeconds(): Int {
        /**
         * Compares the label text with each enum entry's localized string and converts hours to
         * seconds. For example, a "2.5 hours" entry gives 2.5 * 3600 = 9000. It also returns 1
         * when there is no binding.
         */
        val freqStr = reminderModel?.label?.get()
        val freqSpinnerArr = FrequencySpinner.values()
        val bind = binding
        if (bind != null) {
            for (spinner in freqSpinnerArr) {
                if (freqStr.equals(bind.dateTimeView.context.getString(spinner.frequencyText))) {
                    return (spinner.frequency * 3600).toInt()
                }
            }
        }
        return 1
    }

    /**
     * Takes seconds and converts them to hours for the lookup. For example, 5400 becomes 1.5 and
     * selects the one-and-a-half-hour text. An input of 0 matches no entry, so the label becomes
     * the one-hour text but checked is false.
     */
    fun setFrequency(frequency: Int) {
        val freqText = FrequencySpinner.textForFrequency(frequency.toDouble() / 3600)
        reminderModel?.label?.set(context?.getString(freqText))
        reminderModel?.checked?.set(frequency != 0)
    }

    /**
     * Called by the reminder model when its fields change.
     */
    override fun onChanged() {
        onFormChanged()
        refreshReminderList()
    }

    /**
     * A stored frequency of 0 means no reminder. For example, a stored 10800 counts as changed if
     * the reminder is switched off or the label no longer gives 10800, and a stored 0 counts as
     * changed only if a reminder is switched on.
     */
    fun isFrequencyChanged(): Boolean {
        val previousFreq = (moment as MedicationMoment).frequency
        if (previousFreq != 0) {
            if (reminderModel?.checked?.get() == false) return true
            val newFreq = getFrequencySeconds()
            if (previousFreq != newFreq) return true
        } else {
            if (reminderModel?.checked?.get() == true) return true
        }
        return false
    }

    /**
     * Drops the binding so no view is reached after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * On first creation the model is built and the listener is held weakly; in EDIT it is filled
     * from the moment. When the model already exists, notifyChange restores the photo views and
     * the bytes are reloaded into the image view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (reminderModel == null) {
            reminderModel = ReminderItemViewModel(
                context?.getString(R.string.set_reminder) ?: "",
                R.drawable.ic_medicine_reminder,
                context?.getString(R.string.three_hours))
            reminderModel?.setListener(WeakReference(this))
            if (flow == ManualTrackerFragment.Flow.EDIT) {
                populateFromMoment()
            }
        } else {
            photoField.notifyChange()
            if (hasPhotoBytes()) {
                binding?.let { glideHelper.loadBytes(it.addPhoto, photoField.get(), null) }
            }
        }
        // The complete button appears only when editing an entry whose completed flag is false.
        if (flow == ManualTrackerFragment.Flow.EDIT) {
            if ((moment as MedicationMoment).completed == false) {
                binding?.completeButton?.visibility = View.VISIBLE
            }
        }
        // Pending bindings run before the reminder list is built, so the list is built with the
        // model's current values already bound.
        binding?.setFragment(this)
        binding?.setViewModel(reminderModel)
        binding?.executePendingBindings()
        val adapter = ReminderAdapter()
        reminderAdapter = adapter
        adapter.reminders = buildReminderTimes()
        binding?.reminderList?.adapter = reminderAdapter
        (binding?.reminderList?.adapter as ReminderAdapter).notifyDataSetChanged()
    }

    /**
     * Fills name and dose, reads the stored photo into bytes and shows it from its stored
     * location, then maps the saved seconds back to a label through setFrequency.
     */
    private fun populateFromMoment() {
        if (moment is MedicationMoment) {
            reminderModel?.value?.set((moment as MedicationMoment).name)
            reminderModel?.hint?.set((moment as MedicationMoment).dose)
            val photo = (moment as MedicationMoment).photo
            if (photo != null && photo.isNotEmpty()) {
                photoField.set(imageTasks.readImageBytes(photo))
                loadPhoto()
            }
            setFrequency((moment as MedicationMoment).frequency)
        }
    }

    fun onSaveClicked() {
        saveMoment()
    }

    override fun onImageCropped(touchedImageUri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        photoChanged = true
        photoField.set(imageTasks.readUriBytes(touchedImageUri))
        binding?.let { glideHelper.loadBytes(it.addPhoto, photoField.get(), null) }
        presenter.setPhotoSource(photoSource)
    }

    /**
     * Treats the moment as a PhotoMoment and loads its photo location, with the cloud placeholder
     * shown meanwhile.
     */
    fun loadPhoto() {
        if (moment != null) {
            binding?.let {
                glideHelper.loadUrl(
                    it.addPhoto,
                    (moment as PhotoMoment).photo,
                    R.drawable.ic_download_from_cloud,
                    null
                )
            }
        }
    }

    /**
     * Returns an empty list without a binding. For example, with an entry at 08:00, a 3-hour
     * frequency and now at 14:30, the first time moves 11:00 → 14:00 → 17:00. The six times are
     * then 17:00, 20:00, 23:00, 02:00, 05:00 and 08:00.
     */
    fun buildReminderTimes(): List<String> {
        val frequencySeconds = getFrequencySeconds()
        val reminders = ArrayList<String>()

        val bind = binding ?: return reminders
        var firstReminder = bind.dateTimeView.dateTime.plusSeconds(frequencySeconds)
        val now = DateTimeHelper.createDateTime(DateTime())

        while (firstReminder.isBefore(now)) {
            firstReminder = firstReminder.plusSeconds(frequencySeconds)
        }

        for (i in 0 until 6) {
            reminders.add(formatReminderTime(firstReminder, i, frequencySeconds))
        }
        return reminders
    }

    /**
     * The time is firstReminder plus frequencySeconds * i. For example, i = 2 at 10800 adds 21600
     * seconds. Returns "" when no context is reachable.
     */
    fun formatReminderTime(
        firstReminder: DateTime,
        i: Int,
        frequencySeconds: Int
    ): String {
        val time = firstReminder.plusSeconds(frequencySeconds * i).millis
        return binding?.dateTimeView?.context?.let {
            time.formatRelativeDate(
                it,
                true,
                "dd/MM/yy, HH:mm"
            )
        } ?: ""
    }

    /**
     * Replaces the adapter's list and redraws all rows.
     */
    fun refreshReminderList() {
        reminderAdapter?.reminders = buildReminderTimes()
        binding?.reminderList?.adapter?.notifyDataSetChanged()
    }

    /**
     * Frequency stays 0 unless the reminder is checked. The name must be non-null here, which
     * saveMoment ensures by checking it first. A missing note or dose is sent as "".
     */
    fun submitMoment(photoFileLocation: String) {
        var frequency = 0
        if (reminderModel?.checked?.get() == true) {
            frequency = getFrequencySeconds()
        }
        binding?.let {
            presenter.saveLiquidEntry(
                it.dateTimeView.dateTime.millis,
                reminderModel?.value?.get()!!,
                note.get() ?: "",
                photoFileLocation,
                frequency,
                reminderModel?.hint?.get() ?: ""
            )
        }
    }

    /**
     * Gives "" when saveImageOnDisk returns null, so the entry is saved without a photo location.
     */
    private suspend fun savePhotoInFile(): String {
        return imageTasks.saveImageOnDisk(photoField.get()!!, ImageTasks.ImageFileType.MEDICINE) ?: ""
    }

    /**
     * frequency is in hours and frequencyText is the label's string resource. getFrequencySeconds
     * multiplies frequency by 3600, and setFrequency divides by 3600 to find the matching entry.
     */
    enum class FrequencySpinner(val frequencyText: Int, val frequency: Double) {
        ONE_HOUR(R.string.one_hour, 1.0),
        ONE_AND_HALF_HOUR(R.string.one_and_half_hour, 1.5),
        TWO_HOUR(R.string.two_hours, 2.0),
        TWO_AND_HALF_HOUR(R.string.two_and_half_hours, 2.5),
        THREE_HOUR(R.string.three_hours, 3.0),
        THREE_AND_HALF_HOUR(R.string.three_and_half_hours, 3.5),
        FOUR_HOUR(R.string.four_hours, 4.0),
        FOUR_AND_HALF_HOUR(R.string.four_and_half_hours, 4.5),
        FIVE_HOUR(R.string.five_hours, 5.0),
        FIVE_AND_HALF_HOUR(R.string.five_and_half_hours, 5.5),
        SIX_HOUR(R.string.six_hours, 6.0),
        EIGHT_HOUR(R.string.eight_hours, 8.0),
        TEN_HOUR(R.string.ten_hours, 10.0),
        TWELVE_HOUR(R.string.twelve_hours, 12.0),
        TWENTY_FOUR_HOUR(R.string.twentyfour_hours, 24.0);

        companion object {
            /**
             * Needs an exact match on hours. For example, 7.0 has no entry and returns the
             * one-hour text.
             */
            fun textForFrequency(frequency: Double): Int {
                val values = values()
                for (freqSpinner in values) {
                    if (freqSpinner.frequency == frequency) {
                        return freqSpinner.frequencyText
                    }
                }
                return R.string.one_hour
            }
        }
    }

    companion object {
        /**
         * The moment is stored under KEY_MOMENT only when it is non-null. The tracker type is
         * always set to MEDICATION.
         */
        fun newInstance(moment: Moment?): ManualMedicineFragment {
            val fragment = ManualMedicineFragment()
            val args = Bundle()
            if (moment != null) {
                args.putSerializable("KEY_MOMENT", moment)
            }
            args.putSerializable("TRACKER_TYPE", TrackerType.MEDICATION)
            fragment.arguments = args
            return fragment
        }
    }
}
