/*
 * Shows one milestone, passed in as a serialized model in the fragment arguments, and lets the
 * user set the date it was reached, clear it, or share it. inflateView builds the bound view model
 * from the model, and onViewCreated subscribes to the date view so each picked date updates the
 * screen and saves a moment. markNotAchieved deletes the moment and writes the cleared model back.
 * The "MilestoneData" argument entry is the shared state that most methods read, while
 * selectedDate keeps the last tracked date so analytics can tell an added date from an edited one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.memories.milestone.Category
import com.hp.babyplus.baby20.memories.milestone.MilestoneData
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.CustomDateView
import com.hp.babyplus.baby20.utils.ShareHelper
import com.hp.babyplus.model.MilestoneDataModel
import com.hp.babyplus.model.MilestoneMoment
import com.hp.babyplus.model.TrackerType
import com.philips.dbcomponent.MgmtDatabaseManager
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import org.joda.time.DateTime

class MilestoneExpandedFragment : MvpFragment<Lifecycle2, ChartBase>(),
        ChartBase, Lifecycle2,
        CustomDateView.DatePickerCancelListener {
    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository
    @Inject
    lateinit var mgmtDatabaseManager: MgmtDatabaseManager
    @Inject
    lateinit var shareTasks: ShareHelper
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics
    @Inject
    lateinit var babyPlusScreenAnalytics: BabyPlusScreenAnalytics
    /**
     * Assigned only in inflateView when the stored date is positive, or when a date is picked, so
     * shareMilestone needs one of those to have run first.
     */
    lateinit var milestoneDate: String
    override fun getTitleRes(): Int = R.string.milestone_achieved_title
    companion object {
        /**
         * Stores the model under the "MilestoneData" key, which every later method reads back from
         * the arguments.
         */
        fun newInstance(milestoneModel: MilestoneDataModel): MilestoneExpandedFragment {
            return MilestoneExpandedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MilestoneData", milestoneModel)
                }
            }
        }
    }
    private var binding: MilestoneExpandedBinding? = null
    private lateinit var expandedMilestoneViewModel: MilestoneViewModel
    /**
     * Date as last seen by tracking: 0 until onViewCreated copies the model's date, and -1 after
     * markNotAchieved.
     */
    private var selectedDate: Long = 0

    /**
     * The fragment serves as its own presenter and contract view.
     */
    override fun createPresenter(appSubComponent: AppSubComponent) = this as Lifecycle2
    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    fun getScreenCode() = 3
    override fun getLayoutId() = R.layout.fragment_milestone_expanded
    override fun getHierarchyLevel() = 8

    fun clearPresenter() {
        screenNavigator.popBackStack()
    }

    override fun inflateView(inflater: LayoutInflater): View? {
        // Inflated with no parent and no attach; the base class is left to place the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone_expanded, null, false)
        val milestoneDataModel = arguments?.getSerializable("MilestoneData") as MilestoneDataModel
        var achievedTitleString = getString(R.string.milestone_not_achieved_title)
        var achievedDateOrTitleString = getString(R.string.select_a_date)
        var starBackRes = R.drawable.milestone_non_achieved_star
        // Only a positive date counts as achieved, so 0 and the -1 set by markNotAchieved both
        // keep the not-achieved star and the "select a date" prompt.
        if (milestoneDataModel.date > 0L) {
            starBackRes = R.drawable.milestone_achieved_star
            achievedTitleString = getString(getTitleRes())
            achievedDateOrTitleString = DateTime(milestoneDataModel.date).formatDateTime("EEEE, d MMMM yyyy").toString()
            milestoneDate = DateTimeUtils.formatTime(milestoneDataModel.date, "d MMM yyyy")
        }
        // first is the category colour resource and second the category title string resource.
        val categoryData = categoryToColorAndTitle(milestoneDataModel.category)
        // The two titles are ObservableFields so later set() calls refresh the bound views without
        // rebinding.
        expandedMilestoneViewModel = MilestoneViewModel(
                starBackRes,
                ObservableField<String>(achievedTitleString),
                ObservableField<String>(achievedDateOrTitleString),
                milestoneDataModel.description,
                getString(categoryData.second).uppercase(),
                milestoneDataModel.category,
                categoryData.first,
                getString(getTitleRes()))
        binding?.viewModel = expandedMilestoneViewModel
        binding?.presenter = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the view model values into the views now rather than on the next frame.
        binding?.executePendingBindings()
        binding?.dateView?.setDatePickerCancelListener(this)
        val milestoneDataModel = arguments?.getSerializable("MilestoneData") as MilestoneDataModel
        // Snapshot of the stored date, which trackMilestoneEvent compares against to choose
        // between Added and Edited.
        selectedDate = milestoneDataModel.date
        val analyticsId = MilestoneData.valueOf(milestoneDataModel.milestone_id).analyticsId.toString()
        babyPlusScreenAnalytics.trackScreen("", "Milestones",
                "View Type", categoryToGroup(milestoneDataModel.category),
                "Milestone ID", analyticsId)

        // Fires on every change of the date view's current value, and each change marks the
        // milestone achieved and saves a moment.
        binding?.dateView?.currentDateValue?.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val fieldCasted = sender as ObservableField<DateTime>
                val selectedDateTime = fieldCasted.get()
                // The !! throws if the field is ever set to null.
                milestoneDate = DateTimeUtils.formatTime(selectedDateTime!!.millis, "d MMM yyyy")
                expandedMilestoneViewModel.achievedTitle.set(getString(getTitleRes()))
                milestoneDataModel.date = selectedDateTime.millis
                binding?.starImage?.background = context!!
                        .resolveDrawable(R.drawable.milestone_achieved_star)
                // saveMilestone uses the picked date for the moment's times and the model's date
                // for the impression's day count.
                saveMilestone(selectedDateTime,
                        arguments?.getSerializable("MilestoneData") as MilestoneDataModel)
            }
        })
    }

    /**
     * A cancel reports the highlighted date so that the percentile check uses that date instead of
     * the stored one.
     */
    override fun onDateChanged(highlightedDate: DateTime) {
        trackMilestoneEvent(
                "Cancelled",
                highlightedDate
        )
    }

    /**
     * A completed pick is checked against the model's stored date.
     */
    override fun onDatePicked() {
        trackMilestoneEvent("Succeeded")
    }

    /**
     * Fills the share text format with the baby's name, the milestone title and milestoneDate.
     */
    fun shareMilestone() {
        val babyName = babyRoomDatabaseManager.getCurrentBaby().name
        val shareText = String.format(getString(R.string.acheived_milestone_share_text),
                babyName, expandedMilestoneViewModel.milestoneTitle, milestoneDate)
        val milestoneDataModel = arguments?.getSerializable("MilestoneData") as MilestoneDataModel
        val analyticsId = MilestoneData.valueOf(milestoneDataModel.milestone_id).analyticsId.toString()
        shareTasks.shareText(context, getString(R.string.app_name), shareText,
                ActivityLauncher.LaunchType.MILESTONES_SHARE,
                analyticsId,
                milestoneDataModel.category.categoryToLabel())
    }

    /**
     * Order matters: the percentile is computed from the old date before the date is reset, so the
     * Removed event describes the date being removed.
     */
    fun markNotAchieved() {
        binding?.starImage?.background =
                requireContext().resolveDrawable(R.drawable.milestone_non_achieved_star)
        expandedMilestoneViewModel.achievedDateOrTitle
                .set(getString(R.string.select_a_date))
        expandedMilestoneViewModel.achievedTitle
                .set(getString(R.string.milestone_not_achieved_title))
        val milestoneDataModel = arguments?.getSerializable("MilestoneData")
                as MilestoneDataModel
        // Passing a null date gives a moment whose two time fields are 0. Only the id, category
        // and baby id identify it.
        val milestoneMoment = buildMoment(null,
                arguments?.getSerializable("MilestoneData"))
        val analyticsId = MilestoneData.valueOf(milestoneMoment.milestoneId).analyticsId.toString()
        babyRoomDatabaseManager.deleteMoment(milestoneMoment)
        val type = "${milestoneMoment.category} Milestone"
        babyPlusAnalytics.trackPairs(
                "Tracking",
                "Removed",
                "Type" to type,
                "Milestone ID" to analyticsId,
                "Within Percentile" to isWithinPercentile(DateTime(milestoneDataModel.date), milestoneDataModel))

        // -1 fails every "date > 0" check, so the screen and tracking treat the milestone as not
        // achieved.
        milestoneDataModel.date = -1L
        selectedDate = milestoneDataModel.date
        // Writing the model back makes later argument reads see the cleared date.
        arguments?.putSerializable("MilestoneData", milestoneDataModel)
    }

    /**
     * The impression value is the number of days from birth to the milestone date plus 1. For
     * example, a milestone on the birth day gives 1 and one a week later gives 8.
     */
    private fun saveMilestone(milestoneSelectionDate: DateTime?, milestoneDataModel: MilestoneDataModel) {
        val analyticsId = MilestoneData.valueOf(milestoneDataModel.milestone_id).analyticsId.toString()
        val babyBirthDate = DateTime(babyRoomDatabaseManager.getCurrentBaby().birthdate.toLong())
        val event = AnalyticsEvent("Milestone", "", analyticsId,
                DateUtilsKt.daysBetween(babyBirthDate, DateTime(milestoneDataModel.date)) + 1)
        mgmtDatabaseManager.saveImpression(event)
        // The moment is stored with the picked date as both of its time fields, under the current
        // baby id.
        babyRoomDatabaseManager.insertMoment(buildMoment(milestoneSelectionDate, milestoneDataModel), babyRoomDatabaseManager.getBabyId())
    }

    /**
     * Accepts a Serializable so callers can pass the argument entry directly. A null category
     * becomes an empty string.
     */
    private fun buildMoment(milestoneSelectionDate: DateTime?, milestoneDataModel: Serializable?): MilestoneMoment {
        val milestoneDataModel = milestoneDataModel as MilestoneDataModel
        val category = milestoneDataModel.category ?: ""
        return MilestoneMoment(
                milestoneDataModel.milestone_id,
                category,
                milestoneSelectionDate?.millis ?: 0,
                milestoneSelectionDate?.millis ?: 0,
                babyRoomDatabaseManager.getBabyId(), "", TrackerType.MILESTONE.trackerType, null, null)
    }

    private fun trackMilestoneEvent(result: String, highlightedDate: DateTime? = null) {
        val milestoneDataModel = arguments?.getSerializable("MilestoneData") as MilestoneDataModel
        val type = "${milestoneDataModel.category} Milestone"
        val analyticsId = MilestoneData.valueOf(milestoneDataModel.milestone_id).analyticsId.toString()
        val milestoneId = "Milestone ID" to analyticsId
        // A set date counts as an edit unless it was unset before and has changed
        val eventName =
                if (milestoneDataModel.date > 0L &&
                        (milestoneDataModel.date == selectedDate || selectedDate > 0L)) {
                    "Edited"
                } else {
                    "Added"
                }
        selectedDate = milestoneDataModel.date
        // The variable holds the "Within Percentile" pair for the event, with Yes/No text from
        // CardDataUtils.
        val wihinPercentile = if (result == "Cancelled" &&
                highlightedDate != null) {
            "Within Percentile" to isWithinPercentile(highlightedDate, milestoneDataModel)
        } else {
            "Within Percentile" to isWithinPercentile(DateTime(milestoneDataModel.date), milestoneDataModel)
        }

        babyPlusAnalytics.trackPairs("Tracking", eventName, "Type" to type, "Result" to result,
                milestoneId, wihinPercentile)
    }

    /**
     * A null or unknown category falls through to a transparent colour and an empty title.
     */
    private fun categoryToColorAndTitle(category: String?): Pair<Int, Int> {
        return if (category == Category.FINE_MOTOR.categoryName) {
            Pair(R.color.milestone_fine_motor, R.string.milestone_fine_motor_skills)
        } else if (category == Category.GROSS_MOTOR.categoryName) {
            Pair(R.color.milestone_gross_motor, R.string.milestone_gross_motor_skills)
        } else if (category == Category.LANGUAGE.categoryName) {
            Pair(R.color.milestone_language_social, R.string.milestone_language_skills)
        } else if (category == Category.SOCIAL.categoryName) {
            Pair(R.color.milestone_personal_social, R.string.milestone_social_skills)
        } else {
            Pair(R.color.transparent, R.string.empty_string)
        }
    }

    /**
     * Folds the two motor categories into "Motor" and language and social into "Social" for the
     * screen view event. Anything else gives an empty string.
     */
    private fun categoryToGroup(category: String?): String {
        return when {
            category == Category.FINE_MOTOR.categoryName ||
                    category == Category.GROSS_MOTOR.categoryName -> "Motor"
            category == Category.LANGUAGE.categoryName ||
                    category == Category.SOCIAL.categoryName -> "Social"
            else -> ""
        }
    }

    /**
     * Label sent with the share action. Unknown or null categories give an empty string.
     */
    private fun String?.categoryToLabel(): String {
        return if (this == Category.FINE_MOTOR.categoryName) {
            "Fine Motor Milestone"
        } else if (this == Category.GROSS_MOTOR.categoryName) {
            "Gross Motor Milestone"
        } else if (this == Category.LANGUAGE.categoryName) {
            "Language Milestone"
        } else if (this == Category.SOCIAL.categoryName) {
            "Social Milestone"
        } else {
            ""
        }
    }

    /**
     * The window runs from birth plus startWeek×7 days up to birth plus endWeek×7 days. For
     * example, startWeek 2 and endWeek 4 give day 14 through day 28 after birth.
     */
    private fun isWithinPercentile(
        selectedDate: DateTime,
        milestoneDataModel: MilestoneDataModel
    ): String {
        val birthDate = babyRoomDatabaseManager.getCurrentBaby().birthdate.toLong()
        // Calendar uses the device's default time zone, so day boundaries follow local time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthDate
        calendar.add(Calendar.DAY_OF_YEAR, (milestoneDataModel.startWeek * 7))
        // Subtracting 1 ms lets a date exactly at the start of the first day pass the strict
        // isAfter test.
        val startOfTheDay = DateTime(calendar.time).withTimeAtStartOfDay().minusMillis(1)

        calendar.timeInMillis = birthDate
        calendar.add(Calendar.DAY_OF_YEAR, (milestoneDataModel.endWeek * 7))
        // The end bound comes from endOfDay, and the check uses a strict isBefore against it.
        val endTime = DateTime(calendar.time).endOfDay()

        return CardDataUtils.booleanToText(selectedDate.isAfter(startOfTheDay) && (selectedDate.isBefore(endTime)))
    }

    /**
     * Lifecycle start and stop are delegated to the shared Lifecycle2 defaults.
     */
    override fun start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this)
    }

    override fun stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this)
    }
}
