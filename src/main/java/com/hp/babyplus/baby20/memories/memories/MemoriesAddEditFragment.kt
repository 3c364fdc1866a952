/*
 * Runs the screen for one memory moment: it shows the moment's photo and date, lets the user pick
 * a new photo or date, saves the moment and shares a screenshot of it. The view model's flowField
 * (ADD or EDIT) drives nearly everything: which buttons show, and what the photo, save, back and
 * second buttons do. newInstance packs the arguments, and onViewCreated reads them back into the
 * view model. A crop result arrives through onImageCropped and switches to ADD. In ADD,
 * onButtonTwoClicked writes the image to disk and hands old and new moments to the presenter. The
 * injected fields are set inside createPresenter.
 */
package com.hp.babyplus.baby20.memories.memories

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.DateTimePickerHelper
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer.PhotoSource
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.baby20.utils.PhotoUtils
import com.hp.babyplus.baby20.utils.ShareHelper
import com.hp.babyplus.model.MemoriesMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.BabyProfile
import unnamed.DateTimeUtils
import unnamed.FullscreenImageFragment
import unnamed.ImageLoader
import unnamed.AppConstants
import unnamed.MemoriesEditBinding
import unnamed.MemoriesAddEditViewModel
import unnamed.AnalyticsScreen
import unnamed.AutoTransitionUtils
import unnamed.DateUtilsKt
import androidx.databinding.DataBindingUtil
import org.joda.time.DateTime

/**
 * Implements ImageCroppedListener because it passes itself to the gallery and camera crop
 * starters, so crop results come back to onImageCropped.
 */
class MemoriesAddEditFragment : ManualTrackerFragment(), ImageCroppedListener {
    private var binding: MemoriesEditBinding? = null
    /**
     * Bytes of the latest cropped image, null until a crop happens; they are written to disk only
     * when an ADD save runs.
     */
    private var photoBytes: ByteArray? = null

    /**
     * Holds the whole BabyProfile despite the name; its birthdate is the earliest day the date
     * picker allows.
     */
    private var babyBirthDate: BabyProfile? = null
    private var photoSelected: Boolean = false
    /**
     * flowField is seeded from the inherited flow value; every later mode switch changes flowField
     * only, not flow.
     */
    private val viewModel = MemoriesAddEditViewModel(ObservableField(),
            ObservableField(flow))

    @Inject
    lateinit var dateTimePickerHelper: DateTimePickerHelper

    @Inject
    lateinit var imageTasks: ImageTasks

    @Inject
    lateinit var databaseManager: BabyDataRepository

    @Inject
    lateinit var shareTasks: ShareHelper

    @Inject
    lateinit var glideHelper: ImageLoader

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * The delete button shows only in EDIT; ADD or an unset flow hides it.
     */
    override fun getDeleteButtonVisibility(): Int
        {
            return when (viewModel.flowField.get()) {
                Flow.EDIT -> View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * The save button is hidden only in ADD; EDIT and an unset flow show it.
     */
    override val saveButtonVisibility: Int
        get() {
            return when (viewModel.flowField.get()) {
                Flow.ADD -> View.GONE
                else -> View.VISIBLE
            }
        }

    /**
     * Falls back to -1 when there are no arguments or no MOMENT_ID key; newInstance always stores
     * one.
     */
    private val momentIdArg: Long
        get() = arguments?.getLong("MOMENT_ID", -1) ?: -1

    private val photoNameArg: String
        get() = arguments?.getString("PHOTO_NAME", "") ?: ""

    val defaultMode: Int
        get() = 0

    override fun allowsBackNavigation(): Boolean = true

    override fun getHierarchyLevel(): Int = 3

    override fun getLayoutId(): Int = R.layout.fragment_moments_add_edit

    override fun getTitleResId(): Int = R.string.moment

    /**
     * Hands the layout both this fragment and the view model so its binding expressions can use
     * them; executePendingBindings applies the values at once rather than on the next frame.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind(inflatedView)!!
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.executePendingBindings()
    }

    /**
     * Injection must happen before the presenter is returned, so the lateinit fields are set by
     * the time this returns.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        appSubComponent.inject(this)
        return appSubComponent.manualTrackerPresenter()
    }

    /**
     * A new crop forces ADD mode and previews straight from the bytes; nothing is saved to disk
     * here.
     */
    override fun onImageCropped(uri: Uri?, photoSource: PhotoSource) {
        photoSelected = true
        viewModel.flowField.set(Flow.ADD)
        photoBytes = imageTasks.readUriBytes(uri)

        binding?.let { binding ->
            glideHelper.loadBytes(binding.photoImage, photoBytes, null)

            presenter.setPhotoSource(photoSource)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same PHOTO_SOURCE argument is read again in trackCancelledPhotoSelection for
        // analytics.
        val photoSource = PhotoUtils.getPhotoSource(arguments)
        presenter.setPhotoSource(photoSource)

        // Null when newInstance was given no moment, which leaves the view model's moment empty.
        moment = arguments?.getSerializable("KEY_MOMENT") as Moment?
        viewModel.titleResField.set(MemoriesStaticData.getMemoryByMedalId(momentIdArg).medalName)

        // The stored birthdate is parsed from text to epoch millis and is the reference for the
        // month/week/day label.
        val birthDate = DateTime(databaseManager.currentBaby.birthdate.toLong())

        // Default label uses today; it is replaced below when an existing moment was passed in.
        viewModel.dateField.set(DateUtilsKt.formatMonthWeekDay(DateTime(), requireContext(), birthDate))
        binding?.let { binding ->

            moment?.let { moment ->
                viewModel.flowField.set(flow)
                // The stored moment must be a MemoriesMoment, or this cast throws; newInstance
                // only stores that type.
                val memoriesMoment = moment as MemoriesMoment
                viewModel.momentField.set(memoriesMoment)
                glideHelper.loadUrl(binding.photoImage, memoriesMoment.photo, R.drawable.add_photo_default, null)

                viewModel.dateField.set(DateUtilsKt.formatMonthWeekDay(DateTime(moment.startdate),
                        requireContext(), birthDate))
            }

            // Loads into the same image view after the moment's photo; when a moment was given,
            // newInstance stored its photo under PHOTO_NAME, so both loads name the same image.
            glideHelper.loadUrl(binding.photoImage, arguments?.getString("PHOTO_NAME"), R.drawable.add_photo_default, null)

        }

        // Filled only when empty, so a view re-created on the same fragment instance keeps the
        // first profile read.
        if (babyBirthDate == null) {
            babyBirthDate = databaseManager.currentBaby
        }

        val trackerAnalytics = MemoriesStaticData.getMemoryByMedalId(momentIdArg)

        // The "Moment ID " key, with its trailing space, matches the key used in
        // trackCancelledPhotoSelection.
        babyPlusScreensAnalytics.logScreen(AnalyticsScreen("Moments",
                listOf(Pair("Moment ID ", trackerAnalytics.getAnalyticsId().toString()))))

        screenNavigator.updateProfileButton()
    }

    override fun onBackPressed(): Boolean {

        // The cancelled-photo event is logged on every back press, even when no photo was picked.
        trackCancelledPhotoSelection()

        binding?.let { AutoTransitionUtils.beginAutoTransition(TransitionManager(), it.photoLayout, 100) }

        // Leaving ADD drops back to EDIT and restores the avatar icon and the plain title; the
        // result still comes from the base class.
        if (viewModel.flowField.get() == Flow.ADD) {
            viewModel.flowField.set(Flow.EDIT)
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
            screenNavigator.updateBottomNavigation(this)

            (context as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.moment)

        }
        return super.onBackPressed()
    }

    /**
     * In ADD this saves through onButtonTwoClicked; in EDIT it only navigates back without saving.
     */
    fun onSaveRequested() {
        when (viewModel.flowField.get()) {
            Flow.ADD -> {
                onButtonTwoClicked()

            }
            Flow.EDIT -> screenNavigator.goBack()

            else -> BabyPlusLogger.debug(javaClass.simpleName, "")
        }
    }


    /**
     * In EDIT the first tap only switches to ADD, with a delete icon and the edit title; a second
     * tap in ADD opens the photo source dialog.
     */
    fun onPhotoButtonClicked() {
        binding?.let { AutoTransitionUtils.beginAutoTransition(TransitionManager(), it.photoLayout, 100) }

        when (viewModel.flowField.get()) {
            Flow.ADD -> showPhotoSourceDialog()
            Flow.EDIT -> {
                viewModel.flowField.set(Flow.ADD)
                screenNavigator.setProfileImageResource(R.drawable.ic_delete)
                screenNavigator.updateBottomNavigation(this)

                (context as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.edit_moment)

            }
            else -> BabyPlusLogger.debug("INVALId", "invalid selection")

        }
    }

    override fun onFormChanged() {
        BabyPlusLogger.debug(javaClass.simpleName, "onMomentDataChanged")
    }

    fun onButtonTwoClicked() {
        when (viewModel.flowField.get()) {
            Flow.ADD -> {
                // Runs in lifecycleScope, so the save is cancelled if the fragment's lifecycle is
                // destroyed first.
                lifecycleScope.launch {
                    // Starts from the argument id, the current time and the photo name. If the
                    // view model already holds a moment, its id and start date replace these, so a
                    // date picked in showDatePicker is kept.
                    val memoriesMoment = MemoriesMoment(momentIdArg, DateTime().millis, photoNameArg)
                    (viewModel.momentField.get() as MemoriesMoment?)?.let {
                        memoriesMoment.momentId = it.momentId
                        memoriesMoment.startdate = it.startdate
                    }

                    // Only a fresh crop is written to disk; otherwise the photo stays
                    // photoNameArg.
                    photoBytes?.let { memoriesMoment.photo = imageTasks.saveImageOnDisk(it, ImageTasks.ImageFileType.MEMORY) }

                    withContext(Dispatchers.Main) {
                        // The presenter receives both the original moment, which may be null, and
                        // the rebuilt one.
                        presenter.updateMoments(moment, memoriesMoment)
                    }
                }

            }
            // EDIT shares a screenshot made from just the photo and footer views, tagged with the
            // memory's analytics id.
            Flow.EDIT -> binding?.let {
                val mem = MemoriesStaticData.getMemoryByMedalId(momentIdArg)
                shareTasks.shareScreenshot(arrayListOf<View>(it.photoImage, it.footerLayout), getString(R.string.app_name),
                        0, ActivityLauncher.LaunchType.MEMORIES_SHARE, mem.getAnalyticsId().toString())
            }

            else -> BabyPlusLogger.debug(javaClass.simpleName, "")
        }
    }

    fun showDatePicker() {
        // The picker opens on the held moment's date, or on today when no moment is held.
        val startDate = (viewModel.momentField.get() as MemoriesMoment?)?.let {
            DateTime(it.startdate)
        } ?: DateTime()

        // Allowed range runs from birth to now; with no profile, Joda treats a null instant as
        // now, so the range collapses to today.
        dateTimePickerHelper.showDatePicker(startDate, DateTime(babyBirthDate?.birthdate?.toLong()),
                DateTime.now(),
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    val dateTime = DateTime()
                    // DatePickerDialog months are zero-based, so monthOfYear 0 becomes Joda month
                    // 1; the time of day comes from now.
                    val momentDateTimeMillis = (dateTime).withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth).millis
                    val memoriesMoment =
                            when (viewModel.flowField.get()) {
                                Flow.ADD -> MemoriesMoment(momentIdArg, momentDateTimeMillis, photoNameArg)

                                // In EDIT with no held moment this yields null, and the set below
                                // clears momentField.
                                Flow.EDIT -> (viewModel.momentField.get() as MemoriesMoment?)?.let {
                                    MemoriesMoment(it.momentId, momentDateTimeMillis, it.photo)
                                }

                                else -> {
                                    BabyPlusLogger.debug(javaClass.simpleName, "")
                                    null
                                }
                            }
                    viewModel.momentField.set(memoriesMoment)

                })
    }

    /**
     * Opens the fullscreen viewer only in EDIT with a non-empty photo, one hierarchy level deeper
     * than this screen.
     */
    fun submitMomentTracking() {
        val moment = (viewModel.momentField.get() as MemoriesMoment?)
        if (moment != null && viewModel.flowField.get() == Flow.EDIT && !TextUtils.isEmpty(moment.photo)) {
            screenNavigator.showFragment(FullscreenImageFragment.newInstance(-1, moment.photo!!, getString(viewModel.titleResField.get()!!),
                    viewModel.photoNameField.get()!!, viewModel.dateField.get()!!, hierarchyLevel + 1, false, TrackerType.MEMORIES))

        }
    }

    private fun showPhotoSourceDialog() {
        dialogNavigator.showItemsDialog(R.array.select_photo_form, DialogInterface.OnClickListener { dialog, i ->
            dialog.dismiss()
            // Item 0 crops from the gallery and item 1 from the camera; any other index does
            // nothing.
            when (i) {
                0 -> (context as MainActivity).startGalleryCrop(this, AppConstants.CROP_CIRCLE, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP)
                1 -> (context as MainActivity).startCameraCrop(this, AppConstants.CROP_CIRCLE, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP)
            }

        })
    }


    companion object {

        /**
         * When a moment is given, its momentId and photo override soothingId and photo in the
         * arguments.
         */
        fun newInstance(soothingMoment: MemoriesMoment?, soothingId: Long, photo: String, photoSource: PhotoSource): MemoriesAddEditFragment {
            val fragment = MemoriesAddEditFragment()

            val bundle = Bundle()
            soothingMoment?.let {
                bundle.putSerializable("KEY_MOMENT", soothingMoment)
            }

            bundle.putSerializable("TRACKER_TYPE", TrackerType.MEMORIES)

            bundle.putLong("MOMENT_ID", soothingMoment?.momentId ?: soothingId)

            bundle.putString("PHOTO_NAME", soothingMoment?.photo ?: photo)

            bundle.putSerializable("PHOTO_SOURCE", photoSource)
            fragment.arguments = bundle
            return fragment
        }

    }


    fun trackCancelledPhotoSelection() {

        val currentTimeMillis = DateTime.now().millis
        // The entry date is the held moment's start date, or now when none is held, formatted as
        // yyyy-MM-dd.
        val entryDate =
                DateTimeUtils.formatTime((viewModel.momentField.get() as MemoriesMoment?)?.startdate
                        ?: currentTimeMillis, "yyyy-MM-dd")

        val memoriesId = MemoriesStaticData.getMemoryByMedalId(momentIdArg)

        babyPlusAnalytics.trackEvent("Tracking",
                flow.analyticsTag,
                Pair("Type", "Photo"),
                Pair("Result", "Cancelled"),
                Pair("Moment ID ", memoriesId.getAnalyticsId().toString()),
                Pair("Entry Date", entryDate),
                Pair("Source", PhotoUtils.getPhotoSource(arguments).analyticsTag))
    }

}
