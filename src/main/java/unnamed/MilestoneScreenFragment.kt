/*
 * Shows a horizontally scrolling milestone timeline. Each week is one column, a twelfth of the
 * screen width (73% of it on tablets), and ten stacked rows hold milestone bars placed by their
 * start and end weeks. onCreateView fixes the widths. onViewCreated reads the week and category
 * from arguments and preferences, builds the empty rows and a wide spacer, and watches
 * categoryText. onResume subscribes to the data event, whose handler stores the list, sets the
 * category and scrolls. A category change posts the matching list after 500 ms, which rebuilds the
 * rows and adds one animated bar per milestone, plus a date marker when a date is set.
 */
package unnamed

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.DisclaimerType
import com.hp.babyplus.baby20.customviews.CustomScrollView
import com.hp.babyplus.baby20.memories.milestone.Category
import com.hp.babyplus.baby20.more.guides.Article
import com.hp.babyplus.model.MilestoneDataModel
import com.hp.components.horizontalpicker.PickerScreen
import com.hp.components.horizontalpicker.PickerPresenter
import org.joda.time.DateTime
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.roundToInt

class MilestoneScreenFragment : BaseMvpFragment<MilestonePresenter, MilestoneView>(), MilestoneView,

    CustomScrollView.OnScrollViewListener, PickerScreen {

    @Inject
    lateinit var babyAppPreference: BabyAppPreference

    @Inject
    lateinit var rxEventing: RxEventing

    /**
     * Set in bindView from the inflated layout; stays null before onViewCreated.
     */
    internal var screenBinding: SpinnerScrollBinding? = null

    @Inject
    internal lateinit var babyPlusScreenAnalytics: BabyPlusScreenAnalytics

    private var navigatedBack: Boolean = false

    /**
     * Given by bindPresenter. selectPickerWeek checks that it is initialized, but saveArguments
     * reads it directly, so it must be bound before a milestone is clicked.
     */
    private lateinit var pickerHelper: PickerPresenter

    // Inflated layout, kept for its size and context
    private var rootView: View? = null

    /**
     * Full display width on phones and 73% of it on tablets. It also sets how far off screen the
     * markers start sliding.
     */
    private var screenWidth: Int = 0
    /**
     * A twelfth of screenWidth in pixels, one week per column. Every x position and scroll offset
     * is a multiple of it.
     */
    private var columnWidth: Int = 0
    /**
     * Set by buildRows from the free height. Labels are 72% of it and date markers two thirds.
     */
    private var rowHeight: Int = 0
    /**
     * Week shown on arrival. It is chosen in readArguments, re-read in onDataLoaded, and used as
     * the centre of the window in animateMarker.
     */
    private var currentWeek: Int = 0

    /**
     * Filled only by onDataLoaded; updateCategory returns early until then.
     */
    private lateinit var mMilestoneListData: MilestoneListData

    override fun getTitleRes(): Int {
        return R.string.milestones
    }

    override fun getInfoArticle(): Article? {
        return DisclaimerType.Companion().toArticle(DisclaimerType.MILESTONES)
    }

    override fun getHierarchyLevel(): Int {
        return 2
    }

    override fun onBackPressed(): Boolean {
        navigatedBack = true
        commitPreferences()
        return false
    }

    fun shouldShowFooter(): Boolean {
        return true
    }

    override fun createPresenter(appSubComponent: AppSubComponent): MilestonePresenter {
        return MilestonePresenterImpl(requireContext()).also { appSubComponent.inject(it) }
    }

    override fun createContractView(appSubComponent: AppSubComponent): MilestoneView {
        appSubComponent.g0(this)
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_milestone_screen
    }

    /**
     * Maps the horizontal offset back to a week, the inverse of scrollToWeek. With columnWidth 90,
     * offset 899 gives (899 + 90) / 90 = 10; by integer division, any offset from 810 to 899
     * selects week 10. Relies on columnWidth being set in onCreateView first.
     */
    override fun onScrollPositionChanged(v: CustomScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
        val intScroll = l + columnWidth
        val selectedWeek = intScroll / columnWidth
        selectPickerWeek(selectedWeek)
    }

    override fun bindPresenter(pickerPresenter: PickerPresenter) {
        pickerHelper = pickerPresenter
    }

    /**
     * The picker offers weeks 1 through MAX_WEEKS.
     */
    override fun getProperties(): List<PickerScreen.PickerProperties> {
        return listOf(PickerScreen.PickerProperties(R.string.picker_title_week, 1..MAX_WEEKS, 6, StringResources.empty_string))
    }

    fun getCurrentWeekDepth(): Int {
        return 0
    }

    override fun onItemClicked(item: Int) {
        scrollToWeek(item)
    }

    private fun scrollToWeek(week: Int) {
        // Each week is one column, less one pixel. With columnWidth 90, week 10 scrolls to 899.
        screenBinding?.scrollView?.smoothScrollTo((week) * columnWidth - 1, 0)
    }

    fun onRefresh() {
        screenNavigator.updateCurrentFragment()
    }

    /**
     * Shows the stored profile picture bytes when there are any; a null or empty array falls back
     * to the default avatar.
     */
    override fun onStart() {
        super.onStart()
        screenNavigator.updateProfileButton()
        val bitArray = presenter.userProfile.profilePic
        if (bitArray == null || bitArray.isEmpty()) {
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
        } else {
            screenNavigator.loadProfileImage(bitArray)
        }
    }

    /**
     * Order matters. readArguments sets currentWeek and pendingCategory before setupViews
     * registers the callback that uses them, and bindView must fill screenBinding before
     * setupViews touches it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindView(view)
        setupViews()
    }

    private fun setupViews() {
        screenBinding?.scrollView?.isSmoothScrollingEnabled = true
        screenBinding?.scrollView?.setOnScrollViewListener(this)
        addSpacer()
        // Rows must exist before any milestone is added, because addMilestoneView looks them up by
        // tag.
        buildRows()
        // Each category change rebuilds the milestones, then re-syncs the picker and scroll to
        // currentWeek. The callback of an earlier view is removed first, so only one is active.
        categoryCallback?.let { categoryText.removeOnPropertyChangedCallback(it) }
        categoryText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(d: Observable, i: Int) {
                updateCategory((d as ObservableField<*>).get() as String?)
                selectPickerWeek(currentWeek)
                scrollToWeek(currentWeek)
            }

        }.also { categoryCallback = it })
    }

    /**
     * currentWeek is taken, in order, from the presenter's current week, then the week argument,
     * then the presenter again if the argument is the -1 from newInstance, and finally from the
     * preference, which is given that week.
     */
    private fun readArguments() {
        // Default
        currentWeek = presenter.currentWeekNumber
        // Bundle.getString returns the motor default when the key is missing or holds null. So
        // with arguments present, pendingCategory is empty only if an empty string was passed;
        // without arguments it stays empty and onDataLoaded uses the stored category.
        if (arguments != null) {
            currentWeek = arguments?.getInt(MILESTONE_WEEK, currentWeek) ?: currentWeek

            // Use pending categories as they generally win out over defaults
            pendingCategory = arguments?.getString(MILESTONE_CATEGORY, getString(R.string.motor)) ?: ""
        }

        // But only when we don't have a currentWeek
        if (currentWeek == -1) {
            currentWeek = presenter.currentWeekNumber
        }
        // The result is written back at once, so onDataLoaded finds the same week when it reads
        // the preference again.
        currentWeek = babyAppPreference.getSelectedMilestoneWeek(currentWeek)
        babyAppPreference.setSelectedMilestoneWeek(currentWeek)
    }

    /**
     * The milestone views are dropped here. They are built again only when onDataLoaded runs and
     * triggers the category callback.
     */
    override fun onStop() {
        super.onStop()
        screenBinding?.contentFrame?.removeAllViews()
        rxEventing.e(this)
    }

    /**
     * Sizes are computed here, before any layout, because buildRows and every position use
     * columnWidth. A phone 1080 wide gives 1080 / 3 / 4 = 90; a tablet 1600 wide gives 1168, then
     * 97 after integer division.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(getLayoutId(), container, false)

        // Without an attached activity the point stays 0 by 0, so screenWidth and columnWidth are
        // both 0.
        val display = if (activity == null || activity?.windowManager == null) {
            null
        } else {
            activity?.windowManager?.defaultDisplay
        }
        val size = Point()
        display?.getSize(size)
        val width = size.x
        // Tablets use 73% of the screen width
        screenWidth = if (this.resources.getBoolean(R.bool.isTablet)) {
            width * 73 / 100
        } else {
            width
        }
        columnWidth = screenWidth / 3 / 4

        babyPlusScreenAnalytics.trackFragment(this)
        return rootView
    }

    /**
     * Binds the already inflated view and exposes this fragment to the layout as its view model;
     * executePendingBindings applies that at once instead of on the next frame.
     */
    fun bindView(view: View) {
        screenBinding = DataBindingUtil.bind(view)
        screenBinding?.setViewModel(this)
        screenBinding?.executePendingBindings()
    }

    /**
     * Events are subscribed only once a layout has been inflated.
     */
    override fun onResume() {
        super.onResume()
        if (rootView == null) {
            return
        }
        subscribeEvents()
    }

    /**
     * Stores the picker's week and the category in both the arguments and the preferences, so
     * readArguments and onDataLoaded restore them when the screen comes back from an opened
     * milestone.
     */
    fun saveArguments() {
        arguments?.putInt(MILESTONE_WEEK, pickerHelper.selectedItem.value)
        arguments?.putString(MILESTONE_CATEGORY, categoryText.get())
        babyAppPreference.setSelectedMilestoneWeek(pickerHelper.selectedItem.value)
        categoryText.get()?.let { babyAppPreference.setSelectedMilestoneCategory(it) }
    }

    /**
     * Clears only the stored week. The stored category is kept, and onDataLoaded uses it when no
     * category was passed in.
     */
    fun commitPreferences() {
        babyAppPreference.clearSelectedMilestoneWeek()
    }

    /**
     * The spacer is 140 columns wide, covering the 5 header columns plus MAX_WEEKS. With
     * columnWidth 90 that is 12600 pixels.
     */
    fun addSpacer() {
        val endSpace = columnWidth * 140
        val ruler = View(context)
        val params = ViewGroup.LayoutParams(endSpace, ViewGroup.LayoutParams.MATCH_PARENT)
        ruler.layoutParams = params
        screenBinding?.footerFrame?.addView(ruler)
    }

    /**
     * Places a badge at the column of the milestone's date, shifted by the header columns, and
     * makes it two thirds of a row tall. Week 12 with columnWidth 90 gives x = (12 + 5) * 90 =
     * 1530; rowHeight 158 gives 158 - 52 = 106.
     */
    fun createDateMarker(milestone: MilestoneDataModel): View {
        val badge = TextView(context)
        val currentWeekDate = presenter.getWeekNumber(DateTime(milestone.date))
        var point = (currentWeekDate + HEADER_SPACES) * columnWidth
        badge.x = point.toFloat()
        point = rowHeight - rowHeight / 3
        var params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, point)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        badge.layoutParams = params
        badge.bringToFront()
        // Display milestone side arrow when milestone data inside the range
        val startWeek = milestone.startWeek
        val endWeek = milestone.endWeek
        // Both bounds are exclusive, so a date falling exactly on the start or end week gets the
        // category-colored marker instead.
        if (currentWeekDate > startWeek && currentWeekDate < endWeek) {
            badge.background = ContextCompat.getDrawable(requireContext(), R.drawable.milestone_marker_within_range)
        } else {
            // Display milestone side arrow with category wise when milestone data outside the range
            val category = milestone.category
            // A category matching none of the four names leaves the badge without a background.
            when {
                category == Category.FINE_MOTOR.categoryName -> badge.background = ColorCompat.getGradientDrawable(requireContext(), R.color.milestone_fine_motor, R.drawable.milestone_marker_outside_range)
                category == Category.GROSS_MOTOR.categoryName -> badge.background = ColorCompat.getGradientDrawable(requireContext(), R.color.milestone_gross_motor, R.drawable.milestone_marker_outside_range)
                category == Category.LANGUAGE.categoryName -> badge.background = ColorCompat.getGradientDrawable(requireContext(), R.color.milestone_language_social, R.drawable.milestone_marker_outside_range)
                category == Category.SOCIAL.categoryName -> badge.background = ColorCompat.getGradientDrawable(requireContext(), R.color.milestone_personal_social, R.drawable.milestone_marker_outside_range)
            }
        }
        animateMarker(badge, milestone)
        return badge
    }

    /**
     * Events with code 13 are delivered on the main thread, so onDataLoaded can touch views
     * directly.
     */
    private fun subscribeEvents() {
        rxEventing
                .subscribe(13, this, AndroidSchedulers.mainThread()) { event -> this.onDataLoaded(event) }
        rxEventing.f(12, EmptyCompletable())
    }

    /**
     * Picks a slide direction by comparing the milestone's weeks with a window around currentWeek.
     * A left slide runs a, then b1, then a 10-pixel nudge right; a right slide runs c, then d1,
     * then a nudge left. A milestone matching none of the cases is just shown, without motion.
     */
    fun animateMarker(b: TextView, milestone: MilestoneDataModel) {
        var widthofTextView = 0
        val milestoneStartWeek = milestone.startWeek// get the milestones StartWeek.
        val milestoneEndWeek = milestone.endWeek  // get the milestone EndWeek.
        widthofTextView = b.width
        // Starting screenWidth + 500 + the view's width away puts the view off screen. It
        // overshoots by 100 pixels before the bounce brings it back.
        val a = TranslateAnimation(-(screenWidth + 500 + widthofTextView).toFloat(), 100f, 0f,
                0f)
        a.duration = slideDuration
        // fillAfter keeps each end offset, so the next animation in the chain starts where this
        // one stopped, without a jump.
        a.fillAfter = true
        val b1 = TranslateAnimation(100f, 0f, 0f,
                0f)
        b1.duration = bounceDuration
        b1.fillAfter = true
        val c = TranslateAnimation((screenWidth + 500 + widthofTextView).toFloat(), -100f, 0f,
                0f)
        c.duration = slideDuration
        c.fillAfter = true
        val d1 = TranslateAnimation(-100f, 0f, 0f,
                0f)
        d1.duration = bounceDuration
        d1.fillAfter = true
        c.fillAfter = true
        // The window runs from 7 weeks back to 7 weeks ahead, or 13 ahead when currentWeek is 6 or
        // less.
        val prevPosition = currentWeek
        val prevprevPosition = currentWeek - 7
        val nextPosition =if(currentWeek<=6) currentWeek+13 else currentWeek + 7


        // Cases are checked in order, and the first match wins. With currentWeek 20 the window is
        // 13 to 27. A milestone from week 10 to 18 ends in the past window and slides in from the
        // left. One from 18 to 30 spans week 20, has 2 weeks behind and 10 ahead, and slides in
        // from the right.
        if (milestoneEndWeek <= prevPosition && milestoneEndWeek > prevprevPosition) {

            b!!.startAnimation(a)

        } else if (milestoneStartWeek >= prevPosition && milestoneStartWeek < nextPosition) {

            b!!.startAnimation(c)

        } else if ((milestoneStartWeek<=prevPosition && milestoneEndWeek>prevPosition || milestoneStartWeek >= prevprevPosition && milestoneStartWeek < prevPosition) && (prevPosition - milestoneStartWeek) <= (milestoneEndWeek-prevPosition)) {

            // Spanning the current week or recently started, with no more weeks elapsed than left,
            // it comes from the right.
            b!!.startAnimation(c)

        } else if ((milestoneStartWeek<=prevPosition && milestoneEndWeek>prevPosition || milestoneEndWeek >= prevPosition && milestoneEndWeek < nextPosition) && (prevPosition - milestoneStartWeek) > (milestoneEndWeek-prevPosition)) {

            // Spanning the current week or ending soon, with more weeks elapsed than left, it
            // comes from the left.
            b!!.startAnimation(a)

        }

        // Listeners are attached after startAnimation. This still takes effect because the
        // animation only advances on later frames drawn on this same thread.
        b.visibility = View.VISIBLE

        // After sliding in from the right, bounce back.
        c.setAnimationListener(SlideBackListener(b, d1))

        // After the bounce, settle slightly to the left.
        d1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // The settle nudge starts at offset 0 and ends 10 pixels left, held there by
                // fillAfter.
                val d = TranslateAnimation(0f, -10f, 0f, 0f)
                d.duration = bounceDuration
                d.fillAfter = true
                b.startAnimation(d)

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // After sliding in from the left, bounce back.
        a.setAnimationListener(SlideForwardListener(b, b1))

        // After the bounce, settle slightly to the right.
        b1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                val c = TranslateAnimation(0f, 10f, 0f, 0f)
                c.duration = bounceDuration
                c.fillAfter = true
                b.startAnimation(c)

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    /**
     * Clears the content frame, sizes the rows from the height left after containerLayout, and
     * adds NUMBER_OF_ROWS empty rows. A first pass takes an eleventh of that height.
     */
    private fun buildRows() {
        screenBinding?.contentFrame?.removeAllViews()

        val windowHeight = rootView?.height?.minus((screenBinding?.containerLayout?.height?:0))
        // Without a root view, the rows fall back to NO_ROWS pixels tall.
        rowHeight = if (windowHeight != null) (windowHeight / 11) else NO_ROWS

        // Half of the per-row leftover is added back. For a height of 1650, rows are 150, and
        // (1650 - 1500) / 10 * 0.5 = 7.5 goes through roundToInt.
        rowHeight += if (windowHeight != null) (((windowHeight - (rowHeight * NUMBER_OF_ROWS)) / NUMBER_OF_ROWS) * 0.5).roundToInt() else 0

        // Rows get tags 1 to NUMBER_OF_ROWS, matching the slots used by addMilestoneView, and are
        // stacked by y. For a height of 1650, rowHeight ends at 150 + 8 = 158, so row 3 sits at y
        // 316.
        var rowC =0
        while (rowC < NUMBER_OF_ROWS){
            val relativeRowLayout = RelativeLayout(rootView?.context)
            rowC++
            relativeRowLayout.tag = rowC
            relativeRowLayout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, rowHeight)
            relativeRowLayout.gravity = Gravity.CENTER_VERTICAL
            relativeRowLayout.y = (rowHeight * (rowC-1)).toFloat()
            screenBinding?.contentFrame?.addView(relativeRowLayout)
            // Keeps the content frame drawn above its siblings.
            screenBinding?.contentFrame?.bringToFront()
        }

    }

    /**
     * Order matters: the list must be stored before categoryText changes, because updateCategory
     * returns early without it. ObservableField.set notifies only when the value differs, so
     * notifyChange forces one more rebuild when the category is unchanged. buildRows clears the
     * old views first, so repeated runs do not stack.
     */
    private fun onDataLoaded(km: Event) {

        if(km is DataLoadedEvent) {
            mMilestoneListData = km.milestoneListData
            // A category passed in the arguments wins; otherwise the stored one is used,
            // defaulting to motor.
            if (pendingCategory.isNullOrEmpty()) {
                categoryText.set(babyAppPreference.getSelectedMilestoneCategory(getString(R.string.motor)))
            } else {
                categoryText.set(pendingCategory)
            }
            currentWeek = babyAppPreference.getSelectedMilestoneWeek(currentWeek)
            selectPickerWeek(currentWeek)
            scrollToWeek(currentWeek)
            // The stored week has now been applied, so it is cleared.
            commitPreferences()
            categoryText.notifyChange()
        }

    }

    /**
     * Before bindPresenter runs, the picker is left alone. The week is selected again later in
     * onDataLoaded and in the category callback.
     */
    private fun selectPickerWeek(item: Int) {
        if (this::pickerHelper.isInitialized) {
            pickerHelper.selectItem(item)
        }
    }

    /**
     * Only the localized motor and social strings match; any other category posts nothing. The
     * analytics label is passed separately from the shown category.
     */
    fun updateCategory(category: String?) {

        val motor = context?.getString(R.string.motor)
        val social = context?.getString(R.string.social)

        if(!this::mMilestoneListData.isInitialized) {
            return
        }

        when (category) {
            motor -> {
                trackCategoryView(category, "Motor")
                postMilestones(mMilestoneListData.getMotorList(), true)
            }
            social -> {
                trackCategoryView(category, "Social")
                postMilestones(mMilestoneListData.getSocialList(), true)
            }
        }
    }

    override fun onItemSelected(item: Int) {
        scrollToWeek(item)
    }

    /**
     * Views are added 500 ms later on the main thread through handler. Each call queues its own
     * run, and since buildRows clears first, the later run replaces the earlier one's views.
     */
    fun postMilestones(mileStoneDescriptionArrayList: List<MilestoneDataModel>, setArguments: Boolean) {

        // Add the milestone views after a short delay
        handler.postDelayed({
                addMilestoneViews(setArguments, mileStoneDescriptionArrayList)
            }, 500)
    }

    /**
     * Any exception while adding, such as a slot with no matching row, is recorded and stops the
     * rest of the list.
     */
    private fun addMilestoneViews(setArguments: Boolean, mileStoneDescriptionArrayList: List<MilestoneDataModel>) {
        try {

            if (setArguments) {
                buildRows()
            }

            var row: Int
            for (i in mileStoneDescriptionArrayList.indices) {

                val description = mileStoneDescriptionArrayList[i]

                // Social and language slots are numbered 10 higher than the rows, so slot 13 lands
                // in row 3; motor slots are used as they are. This match ignores case, unlike
                // styleAchieved.
                row = if ((description.category.equals(Category.SOCIAL.categoryName, true)) or (description.category.equals(Category.LANGUAGE.categoryName, true))) {
                    description.slot - 10
                } else {
                    description.slot
                }

                addMilestoneView(description, row)
            }
        } catch (e: Exception) {
            recordThrowable(e)
        }
    }

    /**
     * Builds one bar. Its x is at the start column after the header columns, and its width runs to
     * the end column plus 18% of a column. It then gets text, click handling, animation and, when
     * dated, a date marker.
     */
    fun addMilestoneView(description: MilestoneDataModel, slot: Int): TextView {

        val milestoneStartPos = (description.startWeek + HEADER_SPACES) * columnWidth
        val milestoneEndPos = description.endWeek + HEADER_SPACES

        // The bar spans endWeek - startWeek columns, plus 18% of a column. For weeks 10 to 14 and
        // columnWidth 90: x = 1350, and the width is 360 plus roundToInt(16.2).
        val width = (milestoneEndPos - (description.startWeek + HEADER_SPACES)) * columnWidth

        val fullWidth = (width + (columnWidth * 0.18).roundToInt()).toInt()
        val b = createLabel(fullWidth, rowHeight, description)

        // Hidden while styled and animated, then shown again before being added.
        b.visibility = View.GONE

        if (!description.shortDescription.isNullOrBlank()) {
            b.text = (description.shortDescription)
        } else {
            b.text = (description.description)
        }

        // The active baby is captured now, so a click uses the profile that was active when the
        // bar was drawn.
        val baby = presenter.activeBaby

        b.setOnClickListener { v -> onMilestoneClick(baby, description, v) } //onClick

        b.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        animateMarker(b, description)
        b.setLayerType(View.LAYER_TYPE_NONE, null)

        b.visibility = View.VISIBLE

        b.x = milestoneStartPos.toFloat()

        // slot must be a row tag from 1 to NUMBER_OF_ROWS. Otherwise the lookup yields null, and
        // the cast throws, ending the loop in addMilestoneViews.
        val rowLayout = screenBinding?.contentFrame?.findViewWithTag<View>(slot) as RelativeLayout
        rowLayout.addView(b)

        // A date of 0 means no date, so no marker is drawn.
        if (description.date != 0L) {

            val milestoneView = createDateMarker(description)
            milestoneView.tag = description.description
            rowLayout.addView(milestoneView)

        }

        return b
    }

    /**
     * A pid of 0 shows a message instead of opening the milestone. Otherwise the picker week and
     * category are saved before navigating, so they can be restored on return.
     */
    private fun onMilestoneClick(activeBaby: BabyProfile, milestoneModel: MilestoneDataModel, v: View) {
        val baby = activeBaby

        if (baby.pid != 0) {
            saveArguments()
            openMilestone(milestoneModel)
        } else {
            Toast.makeText(context, R.string.add_child_in_my_children, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any l above 0 shows displayIcon at both ends of the text; otherwise the plain circle is
     * shown. styleAchieved passes the milestone's date here, so a dated milestone gets its
     * category icon.
     */
    fun setStatusIcon(l: Long, displayIcon: Int, milestoneView: TextView) {
        val crossDrawable: Drawable?
        if (l > 0) {
            crossDrawable = AppCompatResources.getDrawable(milestoneView.context, displayIcon)

            milestoneView.setCompoundDrawablesWithIntrinsicBounds(crossDrawable, null, AppCompatResources.getDrawable(milestoneView.context, displayIcon), null)
        } else {
            crossDrawable = AppCompatResources.getDrawable(milestoneView.context, R.drawable.milestone_bar_circle)
            milestoneView.setCompoundDrawablesWithIntrinsicBounds(crossDrawable, null, AppCompatResources.getDrawable(milestoneView.context, R.drawable.milestone_bar_circle), null)
        }
    }

    /**
     * Colors the bar by exact category name and sets matching status icons. A category matching
     * none of the four keeps the default background and gets no icons.
     */
    fun styleAchieved(milestoneView: TextView, milestoneModel: MilestoneDataModel) {

        val padding = milestoneView.context.resources.getDimensionPixelSize(R.dimen._3sdp)
        milestoneView.setPadding(padding, padding, padding, padding)

        BabyPlusLogger.f("MilestoneAchieved", " achieved date" + milestoneModel.achievedDate)
        val category = milestoneModel.category
        when {
            category == Category.FINE_MOTOR.categoryName -> {
                milestoneView.background = ColorCompat.getGradientDrawable(milestoneView.context, R.color.milestone_fine_motor, R.drawable.milestone_background_fine_motor)
                setStatusIcon(milestoneModel.date, R.drawable.milestone_achieved_fine_motor, milestoneView)
            }
            category == Category.GROSS_MOTOR.categoryName -> {
                milestoneView.background = ColorCompat.getGradientDrawable(milestoneView.context, R.color.milestone_gross_motor, R.drawable.milestone_background_fine_motor)
                setStatusIcon(milestoneModel.date, R.drawable.milestone_achieved_gross_motor, milestoneView)
            }
            category == Category.LANGUAGE.categoryName -> {
                milestoneView.background = ColorCompat.getGradientDrawable(milestoneView.context, R.color.milestone_language_social, R.drawable.milestone_background_fine_motor)
                setStatusIcon(milestoneModel.date, R.drawable.milestone_achieved_language, milestoneView)
            }
            category == Category.SOCIAL.categoryName -> {
                milestoneView.background = ColorCompat.getGradientDrawable(milestoneView.context, R.color.milestone_personal_social, R.drawable.milestone_background_fine_motor)
                setStatusIcon(milestoneModel.date, R.drawable.milestone_achieved_social, milestoneView)
            }
        }
    }

    /**
     * Builds the bar view i pixels wide and 72% of rowheight tall, centered in its row; a
     * rowheight of 158 gives 113. The text shrinks uniformly to fit on one line, with an ellipsis
     * at the end.
     */
    fun createLabel(i: Int, rowheight: Int, milestone: MilestoneDataModel): TextView {

        val milestoneView = AppCompatTextView(requireContext())
        val params = RelativeLayout.LayoutParams(i,
                (rowheight * 0.72).toInt())
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        milestoneView.layoutParams = params
        this.styleAchieved(milestoneView, milestone)
        milestoneView.gravity = Gravity.CENTER
        TextViewCompat.setAutoSizeTextTypeWithDefaults(milestoneView, AUTO_SIZE_TEXT_TYPE)
        milestoneView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        milestoneView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_bright))
        milestoneView.ellipsize = TextUtils.TruncateAt.END
        milestoneView.setSingleLine()
        return milestoneView
    }

    // This could be its own class or just reused somehow. - extract Presentation/data class, image helper
    fun openMilestone(item: MilestoneDataModel) {
        screenNavigator.showFragment(MilestoneExpandedFragment.newInstance(item))
    }

    /**
     * Logs only when the category differs from the last one logged, so rebuilds for the same
     * category are not counted again. lastViewType starts empty, so the first real category is
     * logged.
     */
    fun trackCategoryView(category: String?, label: String) {
        if (lastViewType != category) {
            //Track on Analytics
            lastViewType = category
            babyPlusScreenAnalytics.analyticsTracker.trackEvent("Milestones", "View Type", "Label" to label, "Milestone ID" to "")
        }
    }

    companion object {
        private const val MILESTONE_CATEGORY = "MilestoneCategory"
        private const val MILESTONE_WEEK = "MilestoneWeek"
        private const val slideDuration = 900L
        private const val bounceDuration = 500L
        /**
         * Row height used when there is no root view to measure.
         */
        private const val NO_ROWS = 11
        private const val AUTO_SIZE_TEXT_TYPE = TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        private const val NUMBER_OF_ROWS = 10
        /**
         * Columns before week 0 on the timeline; every bar and marker x is shifted by them.
         */
        private const val HEADER_SPACES = 5
        private const val MAX_WEEKS = 133 // 2 1/2 years

        /**
         * A null week is stored as -1, which readArguments replaces with the presenter's current
         * week. A null category makes readArguments fall back to motor.
         */
        fun newInstance(week: Int?, category: String?): MilestoneScreenFragment {
            var week = week

            // Ensure that any null results in the week arg to be ignored
            if (week == null) {
                week = -1
            }

            // Set arguments
            val args = Bundle()
            args.putInt(MILESTONE_WEEK, week!!)
            args.putString(MILESTONE_CATEGORY, category)

            val fragment = MilestoneScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the selected category. Setting a new value, or calling notifyChange, runs the callback
     * added in setupViews.
     */
    var categoryText = ObservableField("")
    private var categoryCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Category taken from the arguments; when empty, onDataLoaded uses the stored preference.
     */
    private var pendingCategory: String = ""
    /**
     * Main-looper handler for postMilestones, so delayed view changes run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var lastViewType : String? = ""

}
