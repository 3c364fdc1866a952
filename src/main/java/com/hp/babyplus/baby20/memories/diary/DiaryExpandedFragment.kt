/*
 * Shows one diary moment in full and lets the user edit or share it. newInstance stores the moment
 * in the fragment arguments. onViewInflated reads it back, reloads it from the repository when an
 * edit has flagged a reload, fills in its day title and footer, and binds it to the layout.
 * onViewCreated then loads the photo, so it depends on onViewInflated having already assigned
 * moment. The fragment acts as its own presenter and contract view.
 */
package com.hp.babyplus.baby20.memories.diary

import android.os.Bundle
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ShareHelper
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.utils.ImageTasks
import javax.inject.Inject
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BaseMvpFragment
import androidx.databinding.DataBindingUtil
import unnamed.ChartBase
import unnamed.DiaryMomentFetcher
import unnamed.DiaryMomentItemBinding
import unnamed.ImageLoader
import unnamed.MomentChangeListener
import unnamed.recordThrowable

class DiaryExpandedFragment : BaseMvpFragment<Lifecycle2, ChartBase>(), Lifecycle2, ChartBase,
    MomentChangeListener {
    companion object Factory {
        private const val KEY_MOMENT = "KEY_MOMENT"

        /**
         * The moment is stored as a Serializable in the arguments. onViewInflated reads it from
         * there, so the fragment needs no other source to rebuild it.
         */
        fun newInstance(diaryMoment: DiaryMoment): DiaryExpandedFragment {
            val fragment = DiaryExpandedFragment()

            val bundle = Bundle()
            bundle.putSerializable(KEY_MOMENT, diaryMoment)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getHierarchyLevel(): Int = 3
    val screenId: Int
        get() = 0
    override fun getTitleResId(): Int = R.string.diary_entry
    override fun getLayoutId(): Int = R.layout.layout_diary_expanded
    val isExpandable: Boolean
        get() = true

    private var binding: DiaryMomentItemBinding? = null
    lateinit var moment: DiaryMoment
    /**
     * Set through setNeedsReload and consumed once by the next onViewInflated, which clears it
     * before reloading.
     */
    private var needsReload = false

    @Inject
    lateinit var diaryMomentFetcher: DiaryMomentFetcher

    @Inject
    lateinit var imageTasks: ImageTasks

    @Inject
    lateinit var shareTasks: ShareHelper

    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository

    @Inject
    lateinit var glideHelper: ImageLoader

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    override fun setNeedsReload(value: Boolean) {
        needsReload = value
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        moment = arguments?.getSerializable(KEY_MOMENT) as DiaryMoment

        if (needsReload) {
            needsReload = false
            // The fresh copy is fetched by momentId and written back into the arguments, so a
            // later inflation starts from the reloaded moment rather than the original one.
            moment = babyRoomDatabaseManager.getDiaryMoment(moment.momentId)
            arguments?.putSerializable(KEY_MOMENT, moment)
        }

        // The derived titles are recomputed on every inflation, including right after a reload, so
        // they always match the moment that gets bound.
        moment.dayTitle = diaryMomentFetcher.getDayTitle(moment)
        moment.monthDayFooter = diaryMomentFetcher.getMonthDayFooter(moment)

        binding?.let {
            it.diaryMoment = moment
            it.diaryPresenter = this
            it.executePendingBindings()
        }
    }

    /**
     * Both factory methods inject this same instance and return it. Injection therefore runs
     * whichever of them the base class calls first.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 {
        appSubComponent.inject(this)
        return this
    }

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun onStart() {
        super.onStart()

        screenNavigator.updateProfileButton()

        // A null or empty byte array falls back to the default avatar resource instead of trying
        // to decode an image.
        val imageBytes = babyRoomDatabaseManager.getBabyProfile().profilePic
        if (imageBytes != null && imageBytes.isNotEmpty()) {
            screenNavigator.loadProfileImage(imageBytes)
        } else {
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // moment is lateinit, so this line throws if onViewInflated has not assigned it before
        // onViewCreated runs.
        loadPhoto(moment)
    }

    fun openManualDiary() {
        val manualDiary = ManualDiaryFragment.newInstance(moment, hierarchyLevel + 1)
        // This fragment is registered as the editor's change listener, and setNeedsReload can be
        // driven through that link.
        manualDiary.setMomentChangeListener(this)
        screenNavigator.showFragment(manualDiary)
    }

    fun scheduleShare() {
        // Posting to contentLayout defers the capture until after work already queued on the UI
        // thread, such as a pending layout pass.
        binding?.contentLayout?.post { shareDiaryLayout() }
    }

    private fun shareDiaryLayout() {
        try {
            binding?.footerLayout?.let {
                shareTasks.shareScreenshot(
                    arrayListOf<View>(it),
                    getString(R.string.app_name),
                    0,
                    ActivityLauncher.LaunchType.DIARY_SHARE, ""
                )
            }
        } catch (e: Exception) {
            // Any failure is recorded and swallowed, so sharing simply does nothing for the user.
            recordThrowable(e)
        }
    }

    override fun start() {
        super<Lifecycle2>.start()

    }

    override fun stop() {
        super<Lifecycle2>.stop()
    }

    fun getDiaryType(): Int {
        return 0
    }

    fun loadPhoto(moment: DiaryMoment) {
        val photo = moment.photo
        // A null or empty photo path hides the photo view. Otherwise the file is loaded with the
        // cloud-download drawable as its placeholder.
        if (photo != null && photo.isNotEmpty()) {
            binding?.photoView?.let { photoView ->
                glideHelper.loadFile(
                    photoView, null, photo,
                    R.drawable.ic_download_from_cloud, null
                )
            }
        } else {
            binding?.photoView?.visibility = View.GONE
        }
    }
}
