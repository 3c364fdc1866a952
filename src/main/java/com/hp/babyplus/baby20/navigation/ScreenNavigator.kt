/*
 * Runs fragment navigation for one host activity. It keeps a back stack whose entries are named by
 * each fragment's simple class name, and after back-stack changes it rebuilds the action bar,
 * onboarding title, info header, bottom navigation, horizontal picker and tabs from the top
 * ScreenFragment. attachToActivity must run first: it stores the activity, fragment manager and
 * container id, and registers the listener that calls refreshTopFragment. It then sets the flag
 * that several entry points check. Screens carry a level, and replaceFragment trims the stack
 * according to that level before adding a fragment.
 */
package com.hp.babyplus.baby20.navigation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.app.NotificationManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.more.guides.Article
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.profile.ProfileFragment
import com.hp.babyplus.baby20.timeline.CardsFeedFragment
import com.hp.babyplus.baby20.utils.customviews.CircleImageView
import com.hp.components.horizontalpicker.HorizontalPickerBinder
import com.hp.components.horizontalpicker.HorizontalPickerScreen
import kotlin.math.max
import unnamed.ArticleFragment
import unnamed.BabyAppPreference
import unnamed.BabyPlusScreensAnalytics
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.HorizontalPickerBinding
import unnamed.LeveledScreen
import unnamed.RepeatableScreen
import unnamed.RxEventing
import unnamed.ScreenFragment
import unnamed.TabbedScreen
import unnamed.ViewSnapshots

/**
 * The lateinit fields below are set only by attachToActivity or the setters, so most methods throw
 * UninitializedPropertyAccessException if called earlier.
 */
class ScreenNavigator(
    private val dialogNavigator: DialogNavigator,
    private val babyPlusScreensAnalytics: BabyPlusScreensAnalytics,
    private val rxEventing: RxEventing,
    private val babyAppPreference: BabyAppPreference
) {
    private lateinit var appCompatActivity: AppCompatActivity
    private lateinit var fragmentManager: FragmentManager
    private lateinit var listener: FragmentManager.OnBackStackChangedListener
    /**
     * Zero means unset; initContainerId fills it from a BaseActivity when it is still zero or
     * negative.
     */
    private var containerId = 0
    /**
     * Set last in attachToActivity; showFragment, replaceFragment, clearBackground and
     * handleBackPressed do nothing until it is true.
     */
    private var initialized = false

    /**
     * Compares classes, not instances, so a fresh instance of the class already on top counts as
     * top; an empty stack gives false.
     */
    fun isTopFragment(fragment: Fragment): Boolean {
        return hasBackStack() && fragment::class.java == getTopFragment()?.javaClass
    }

    /**
     * The pop is only enqueued and runs later; it is skipped after onSaveInstanceState, where
     * FragmentManager would throw.
     */
    fun popBackStack() {
        if (hasBackStack() && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * A count of zero or less enqueues nothing.
     */
    fun popBackStackCount(count: Int) {
        for (i in 0 until count) {
            popBackStack()
        }
    }

    fun popBackStackImmediately() {
        if (hasBackStack() && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Trims the stack to the new fragment's level, picks an animation, then adds the fragment
     * under a tag that getFragmentAt later uses for lookup.
     */
    fun replaceFragment(fragment: Fragment) {
        if (!initialized) {
            return
        }
        initContainerId()
        if (containerId <= 0) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        // A fragment that is not a ScreenFragment is treated as level 1.
        val depth = getFragmentDepth(fragment)
        // The pops are only enqueued, so getFragmentLevel below still reads the current top.
        popToLevel(depth)
        // Slide in only when the new fragment opens on another level than the current one
        if (depth != getFragmentLevel()) {
            // Enter slides up and pop-exit slides down; the exit and pop-enter animations are off.
            transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
        }
        // The same string names both the fragment and the back-stack entry, which getFragmentAt
        // relies on; instances of one class share it.
        val tag = getFragmentTag(fragment)
        transaction.replace(containerId, fragment, tag)
        transaction.addToBackStack(tag)
        // After state is saved, a plain commit would throw, so this transaction may be lost if the
        // activity is restored.
        if (fragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    fun setAppCompatActivity(activity: AppCompatActivity) {
        appCompatActivity = activity
    }

    /**
     * Pops down to the given level, keeping at least one entry. For example, with 4 entries and
     * level 2 it pops 2 entries. Levels of 0 or less act as 1, and a level at or above the count
     * pops nothing.
     */
    fun popToLevel(level: Int) {
        popBackStackCount((fragmentManager.backStackEntryCount - max(1, level)))
    }

    fun setContainerId(id: Int) {
        containerId = id
    }

    /**
     * Applies grey, white and divider colors to the system bars, only when the host is a
     * BaseActivity.
     */
    fun applyStatusBarColors() {
        if (appCompatActivity is BaseActivity) {
            val statusBarColor = ColorResources.getColor(appCompatActivity, R.color.grey4_A1A1A1)
            val backgroundColor = ColorResources.getColor(appCompatActivity, R.color.white)
            val barColor =
                ColorResources.getColor(appCompatActivity, R.color.navigationBarDividerColor)
            (appCompatActivity as? BaseActivity)?.setSystemBarColors(statusBarColor, backgroundColor, barColor)
        }
    }

    fun setFragmentManager(fm: FragmentManager) {
        fragmentManager = fm
    }

    fun setActionBarNavigationMode(mode: Int) {
        if (appCompatActivity is MainActivity) {
            (appCompatActivity as MainActivity).supportActionBar?.setNavigationMode(mode)
        }
    }

    fun setBackStackListener(listener: FragmentManager.OnBackStackChangedListener) {
        this.listener = listener
    }

    /**
     * Makes the avatar visible before setting it, unlike setProfileImageBytes, which leaves
     * visibility unchanged.
     */
    fun setProfileImageResource(resId: Int) {
        if (appCompatActivity is MainActivity) {
            getProfileImageView()?.visibility = View.VISIBLE
            getProfileImageView()?.let {
                it.setImageDrawable(
                    DrawableResources.getDrawable(
                        (appCompatActivity as MainActivity).baseContext,
                        resId
                    )
                )
            }
        }
    }

    fun setProfileImageBytes(imageArray: ByteArray) {
        if (appCompatActivity is MainActivity) {
            getProfileImageView()?.let {
                // Glide loads the bytes asynchronously into the avatar view.
                Glide.with(appCompatActivity as MainActivity).load(imageArray).into(it)
            }
        }
    }

    /**
     * The top screen decides the avatar's visibility; the click listener captures that fragment
     * instance until the next refresh replaces it.
     */
    fun updateAvatarVisibility() {
        val fragment = getTopFragment()
        if (fragment !is ScreenFragment || appCompatActivity !is MainActivity) {
            return
        }
        getProfileImageView()?.visibility = fragment.getProfileImageVisibility()
        getProfileImageView()?.setOnClickListener {
            fragment.onProfileImageClicked()
        }
    }

    /**
     * Only an OnBoardingActivity has this title; the text, visibility and click handling all come
     * from the given screen.
     */
    fun updateOnboardingTitle(ud: ScreenFragment) {
        if (appCompatActivity !is OnBoardingActivity) {
            return
        }
        val binding = (appCompatActivity as OnBoardingActivity).getBinding()
        binding?.onboardingTitle?.apply {
            setText(ud.getOnboardingTitle())
            visibility = ud.getOnboardingTitleVisibility()
            setOnClickListener {
                ud.onOnboardingTitleClicked()
            }
        }
    }

    /**
     * Home-as-up is turned off first, so only updateActionBarTitle can turn it back on. The bar is
     * shown only for a positive title resource with toolbar mode 0 and is hidden in every other
     * case.
     */
    fun updateActionBar(activity: AppCompatActivity, fragment: Fragment) {
        if (fragment !is ScreenFragment) {
            return
        }
        val fragmentTitle = fragment.getTitleRes()
        val showBack = fragment.showsHomeAsUp()
        val actionBar: ActionBar? = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        if (fragmentTitle > 0 && fragment.getToolbarMode() == 0) {
            updateActionBarTitle(activity, fragmentTitle, showBack)
        } else {
            val bar: ActionBar? = activity.supportActionBar
            bar?.hide()
        }
    }

    /**
     * A screen that is not a HorizontalPickerScreen gets the picker hidden. Nothing happens when
     * the activity has no picker binding.
     */
    fun updateHorizontalPicker(ud: ScreenFragment) {
        getHorizontalPicker()?.apply {
            if (ud is HorizontalPickerScreen) {
                HorizontalPickerBinder(ud, this).bind()
            } else {
                getRoot().visibility = View.GONE
            }
        }
    }

    fun updateTabLayout(ud: ScreenFragment) {
        getTabLayout()?.apply {
            if (ud is TabbedScreen) {
                visibility = View.VISIBLE
                ud.setupTabs(this)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Runs from the back-stack listener. A top fragment that is not a ScreenFragment leaves the UI
     * untouched, while an empty stack finishes the activity, so popping the last entry closes it.
     */
    fun refreshTopFragment() {
        if (hasBackStack()) {
            val topFragment = getTopFragment()
            if (topFragment !is ScreenFragment) {
                return
            }
            updateActionBar(appCompatActivity, topFragment)
            updateOnboardingTitle(topFragment)
            updateArticleHeader(topFragment)
            updateBottomNavigationVisibility(topFragment)
            updateHorizontalPicker(topFragment)
            updateTabLayout(topFragment)
            if (topFragment is CardsFeedFragment) {
                val main = topFragment.activity as MainActivity
                // Select the "today" item without triggering the activity's listener
                main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    .apply {
                        // The activity itself is put back as the listener, so it must implement
                        // the selection listener interface.
                        setOnNavigationItemSelectedListener(null)
                        selectedItemId = R.id.today
                        setOnNavigationItemSelectedListener(main)
                    }
            }
        } else {
            appCompatActivity.finish()
        }
    }

    fun updateBottomNavigationVisibility(fragment: Fragment) {
        if (fragment !is ScreenFragment) {
            return
        }
        // The fragment's activity is null when it is detached, and then nothing changes.
        val bottomNavigationView =
            fragment.activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = fragment.getBottomNavigationVisibility()
    }

    /**
     * Adds a fragment unless the same class is already on top; RepeatableScreen classes are always
     * added.
     */
    fun showFragment(fragment: Fragment) {
        if (!initialized) {
            return
        }
        if (isTopFragment(fragment) && (fragment !is RepeatableScreen)) {
            return
        }
        // A screen can ask for a snapshot of the main container as its background, so the previous
        // content stays visible behind it; clearBackground removes it.
        if (fragment is ScreenFragment && fragment.usesBackgroundSnapshot()) {
            appCompatActivity.findViewById<FrameLayout>(R.id.container_main)?.also { view ->
                ViewSnapshots.capture(view, appCompatActivity) { bitmap ->
                    if (bitmap == null) {
                        (fragment as ScreenFragment).setUsesBackgroundSnapshot(false)
                    } else {
                        view.background = BitmapDrawable(view.resources, bitmap)
                    }
                }
            }
        }
        replaceFragment(fragment)
    }

    /**
     * When the fragment's class is the only entry, nothing is pushed; a reselected feed is told
     * through onReselected. Otherwise the stack is cleared and the fragment becomes the new root.
     */
    fun navigateToFragment(fragment: Fragment) {
        if (isRootFragment(fragment)) {
            if (fragment is CardsFeedFragment) {
                (getTopFragment() as? CardsFeedFragment)?.onReselected()
            }
            return
        }
        // After the reset the stack is empty, so replaceFragment pops nothing and sees level 1 as
        // the current level.
        resetBackStack()
        showFragment(fragment)
    }

    /**
     * This never turns home-as-up off; updateActionBar resets it before calling here.
     */
    fun updateActionBarTitle(activity: AppCompatActivity, titleRes: Int, showUp: Boolean) {
        val actionBar: ActionBar? = activity.supportActionBar
        actionBar?.show()
        activity.supportActionBar
            ?.setTitle(activity.getString(titleRes))
        if (showUp) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The listener must be created before it is registered. Calling this again adds another
     * listener.
     */
    fun attachToActivity(appCompatActivity: AppCompatActivity, containerId: Int) {
        setAppCompatActivity(appCompatActivity)
        dialogNavigator.setActivity(appCompatActivity)
        setFragmentManager(appCompatActivity.supportFragmentManager)
        this.containerId = containerId
        setBackStackListener(FragmentManager.OnBackStackChangedListener {
            refreshTopFragment()
        })
        fragmentManager.addOnBackStackChangedListener(listener)
        initialized = true
    }

    /**
     * Starts the class in a new task and then finishes the current activity.
     */
    fun startNewTaskActivity(clazz: Class<*>) {
        appCompatActivity.startActivity(
            Intent(
                appCompatActivity,
                clazz
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finishActivity()
    }

    fun startActivityAndFinish(clazz: Class<*>) {
        appCompatActivity.startActivity(Intent(appCompatActivity, clazz))
        finishActivity()
    }

    fun clearBackground() {
        if (!initialized) return
        appCompatActivity.findViewById<FrameLayout>(R.id.container_main)?.background = null
    }

    fun cancelAllNotifications() {
        (appCompatActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Pops are skipped while state is saved, so the stack may stay non-empty.
     */
    fun resetBackStack() {
        // Detach the listener so popping the whole stack does not refresh the UI for every entry
        fragmentManager.removeOnBackStackChangedListener(listener)
        popBackStackCount(fragmentManager.backStackEntryCount)
        // Runs the enqueued pops now, while the listener is off. Otherwise refreshTopFragment
        // would see an empty stack and finish the activity.
        fragmentManager.executePendingTransactions()
        fragmentManager.addOnBackStackChangedListener(listener)
    }

    fun setTabLayoutVisibility(visibility: Int) {
        getTabLayout()?.visibility = visibility
    }

    fun finishActivity() {
        appCompatActivity.finish()
    }

    /**
     * The info button is hidden first and shown again only when the screen has an article.
     */
    fun updateArticleHeader(fragment: Fragment) {
        getHeaderImageView()?.visibility = View.GONE
        if (fragment !is ScreenFragment) {
            return
        }
        val article = fragment.getInfoArticle()
        if (article != null) {
            getHeaderImageView()?.setOnClickListener {
                // The level is read at click time, so the article opens one level above whatever
                // is on top then.
                showFragment(ArticleFragment.Companion.newInstance(getFragmentLevel() + 1, article))
            }
            getHeaderImageView()?.visibility = View.VISIBLE
        }
    }

    fun getAppCompatActivity(): AppCompatActivity {
        return appCompatActivity
    }

    /**
     * Defaults to 1 for an empty stack or a top fragment that is not a LeveledScreen.
     */
    fun getFragmentLevel(): Int {
        return (getTopFragment() as? LeveledScreen)?.getLevel() ?: 1
    }

    fun applyBaseActivityLayout(topInset: Int, bottomInset: Int) {
        (appCompatActivity as? BaseActivity)?.applySystemBars(topInset, bottomInset)
    }

    fun getDialogNavigator(): DialogNavigator {
        return dialogNavigator
    }

    fun initContainerId() {
        if (containerId <= 0 && appCompatActivity is BaseActivity) {
            containerId = (appCompatActivity as BaseActivity).getFragmentContainerId()
        }
    }

    /**
     * The index must lie within the back stack. The entry's name is the tag from replaceFragment,
     * and the result is null if no fragment has that tag.
     */
    fun getFragmentAt(index: Int): Fragment? {
        fragmentManager.getBackStackEntryAt(index).also { entry ->
            return fragmentManager.findFragmentByTag(entry.name)
        }
    }

    fun getTopFragment(): Fragment? {
        return if (hasBackStack()) {
            getFragmentAt(fragmentManager.backStackEntryCount - 1)
        } else null
    }

    fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    /**
     * The simple class name: two classes with the same simple name in different packages would
     * collide.
     */
    fun getFragmentTag(fragment: Fragment): String {
        return fragment.javaClass.simpleName
    }

    /**
     * Unlike getFragmentLevel, which reads LeveledScreen, this reads the level from
     * ScreenFragment.
     */
    fun getFragmentDepth(fragment: Fragment): Int {
        return if (fragment is ScreenFragment) fragment.getLevel() else 1
    }

    /**
     * This and the view getters below read the binding of a MainActivity or OnBoardingActivity and
     * return null for any other host.
     */
    fun getHorizontalPicker(): HorizontalPickerBinding? {
        var binding: HorizontalPickerBinding? = null
        when (appCompatActivity) {
            is MainActivity -> {
                binding = (appCompatActivity as MainActivity).getBinding()?.horizontalPicker
            }
            is OnBoardingActivity -> {
                binding = (appCompatActivity as OnBoardingActivity).getBinding()?.horizontalPicker
            }
        }
        return binding
    }

    fun getBackStackListener(): FragmentManager.OnBackStackChangedListener {
        return listener
    }

    fun getTabLayout(): TabLayout? {
        var binding: TabLayout? = null
        when (appCompatActivity) {
            is MainActivity -> {
                binding = (appCompatActivity as MainActivity).getBinding()?.tabLayout
            }
            is OnBoardingActivity -> {
                binding = (appCompatActivity as OnBoardingActivity).getBinding()?.tabLayout
            }
        }
        return binding
    }

    fun getHeaderImageView(): ImageView? {
        var binding: ImageView? = null
        when (appCompatActivity) {
            is MainActivity -> {
                binding = (appCompatActivity as MainActivity).getBinding()?.infoButton
            }
            is OnBoardingActivity -> {
                binding = (appCompatActivity as OnBoardingActivity).getBinding()?.infoButton
            }
        }
        return binding
    }

    fun getProfileImageView(): CircleImageView? {
        var binding: CircleImageView? = null
        when (appCompatActivity) {
            is MainActivity -> {
                binding = (appCompatActivity as MainActivity).getBinding()?.profileImage
            }
            is OnBoardingActivity -> {
                binding = (appCompatActivity as OnBoardingActivity).getBinding()?.profileImage
            }
        }
        return binding
    }

    fun getToolbar(): Toolbar? {
        var binding: Toolbar? = null
        when (appCompatActivity) {
            is MainActivity -> {
                binding = (appCompatActivity as MainActivity).getBinding()?.toolbar
            }
            is OnBoardingActivity -> {
                binding = (appCompatActivity as OnBoardingActivity).getBinding()?.toolbar
            }
        }
        return binding
    }

    /**
     * Returns false when the navigator is not attached or the top fragment is not a
     * ScreenFragment; otherwise the screen's own answer.
     */
    fun handleBackPressed(): Boolean {
        if (!initialized) return false
        val topFragment = getTopFragment()
        return if (topFragment is ScreenFragment) {
            topFragment.onBackPressed()
        } else {
            false
        }
    }

    fun showProfileFragment() {
        val topFragment = getTopFragment()
        if (topFragment is ScreenFragment) {
            // The profile opens one level above the current top screen; nothing happens if the top
            // fragment is not a ScreenFragment.
            showFragment(ProfileFragment.Companion.newInstance((topFragment.getLevel() + 1)))
        }
    }

    fun hasBackStack(): Boolean {
        return fragmentManager.backStackEntryCount > 0
    }

    fun hideKeyboard(context: Context, windowToken: View) {
        val inputMethodManager: InputMethodManager? =
            context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        // The token comes from the given view's window; flags 0 hide the keyboard with no extra
        // conditions.
        inputMethodManager?.hideSoftInputFromWindow(windowToken.windowToken, 0)
    }

    /**
     * True only when the stack holds exactly one entry and that entry is of the fragment's class.
     */
    fun isRootFragment(fragment: Fragment): Boolean =
        (fragmentManager.backStackEntryCount == 1) && isTopFragment(fragment)
}
