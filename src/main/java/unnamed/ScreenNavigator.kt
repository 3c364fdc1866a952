/*
 * Runs a single-activity stack of fragment screens. initialize binds the host activity, its
 * fragment manager and container id, and registers a back stack listener, and the push and pop
 * calls act only after that. Each pushed screen replaces the container and is added to the back
 * stack under its class simple name, and that name is later used to find the top screen again.
 * After every back stack change, updateCurrentFragment sets up the toolbar, header image, bottom
 * navigation, picker, tab layout and full-screen state from the BackHandlingFragment on top, and
 * it finishes the activity once the stack is empty. A screen's level decides how far the stack is
 * popped before that screen is pushed.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.hp.babyplus.baby20.navigation.BaseActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.profile.ProfileFragment
import com.hp.babyplus.baby20.timeline.CardsFeedFragment
import com.hp.babyplus.baby20.utils.customviews.CircleImageView
import com.hp.components.horizontalpicker.PickerPresenter
import com.hp.components.horizontalpicker.PickerScreen
import androidx.core.content.ContextCompat

/**
 * Holds navigation state for one host activity. The lateinit fields throw until initialize has set
 * them, so initialize must run before any method that reads activity, fragmentManager or listener.
 */
class ScreenNavigator(val dialogNavigator: DialogNavigator,
                      private val analytics: BabyPlusScreenAnalytics,
                      private val eventing: RxEventing,
                      private val preferences: AppPreferences) {

    private lateinit var fragmentManager: FragmentManager
    lateinit var activity: AppCompatActivity
    /**
     * A value of 0 or less means unset. ensureContainerId then fills it from
     * BaseActivity.getScreenId, and pushFragment does nothing while it is still 0 or less.
     */
    private var containerId: Int = 0
    private lateinit var listener: FragmentManager.OnBackStackChangedListener
    /**
     * Set to true only in initialize. It gates pushFragment, showFragment, isBackHandled and
     * clearContainerBackground.
     */
    private var ready: Boolean = false

    companion object {
        /**
         * The cast throws for a fragment that is not a BackHandlingFragment. updateProfileButton
         * only passes ones that passed that check.
         */
        private fun handleFragmentClick(fragment: Fragment, view: View) {
            (fragment as BackHandlingFragment).onProfileClick()
        }

        private fun handleActionClick(fragment: BackHandlingFragment, view: View) {
            fragment.onActionClick()
        }

        /**
         * The back stack has already changed when this runs, so getCurrentFragment returns the new
         * top.
         */
        private fun onBackStackChanged(screenNavigator: ScreenNavigator){
            screenNavigator.updateCurrentFragment()
        }

        /**
         * The guide goes one level above the current screen. With 2 entries and the top at level
         * 2, the guide gets level 3, and popToLevel(3) computes 2 - 3 = -1 pops, which is none.
         */
        private fun onInfoArticleClick(screenNavigator: ScreenNavigator, infoArticle: Article, view: View) {
            screenNavigator.showFragment(GuideExpandedFragment.Companion.newInstance(screenNavigator.getCurrentIndex() + 1, infoArticle))
        }
    }


    /**
     * This getter and the four below read the same-named view from MainActivity's slidingPanel or
     * OnBoardingActivity's router. Any other host gives null, so callers use ?.
     */
    fun getProfileImageView(): CircleImageView? {
        return if (activity is MainActivity) {
            (activity as MainActivity).slidingPanel?.avatarView
        } else if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity).router?.avatarView
        } else {
            null
        }
    }

    fun getHeaderImageView(): ImageView? {
        return if (activity is MainActivity) {
            (activity as MainActivity).slidingPanel?.imageView
        } else if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity).router?.imageView
        } else {
            null
        }
    }

    fun getToolbar(): Toolbar? {
        return if (activity is MainActivity) {
            (activity as MainActivity).slidingPanel?.toolbar
        } else if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity).router?.toolbar
        } else {
            null
        }
    }

    fun getTabLayout(): TabLayout? {
        return if (activity is MainActivity) {
            (activity as MainActivity).slidingPanel?.tabLayout
        } else if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity).router?.tabLayout
        } else {
            null
        }
    }

    fun getHorizontalPicker(): HorizontalPickerBinding? {
        return if (activity is MainActivity) {
            (activity as MainActivity).slidingPanel?.includedBinding
        } else if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity).router?.includedBinding
        } else {
            null
        }
    }

    fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }


    /**
     * Returns 1 when the stack is empty, because a null top is not an MvpFragment.
     */
    fun getCurrentIndex(): Int {
        val fragment = getCurrentFragment()
        return if (fragment is MvpFragment<*, *>) {
            fragment.level()
        } else {
            1
        }
    }

    fun getListener(): FragmentManager.OnBackStackChangedListener {
        return listener
    }

    fun setListener(listener: FragmentManager.OnBackStackChangedListener) {
        this.listener = listener
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * Does nothing unless the host is a MainActivity.
     */
    fun selectTab(menuItem: Int, numberPlus: Int) {
        (activity as? MainActivity)?.selectTab(menuItem, numberPlus)
    }

    fun getContainerId(): Int = containerId

    fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }

    /**
     * The same string is the transaction tag and the back stack entry name, and getFragmentAt
     * looks the fragment up by that name.
     */
    fun getFragmentTag(fragment: Fragment): String {
        return fragment.javaClass.simpleName
    }

    fun setToolbarTitle(string_id: Int) {
        if (activity is MainActivity) {
            (activity as MainActivity).supportActionBar?.setTitle(string_id)
        }
    }

    /**
     * A screen that is not a BackHandlingFragment counts as level 1, so pushing it first pops the
     * stack down to one entry.
     */
    fun getFragmentIndex(fragment: Fragment): Int {
        return if (fragment is BackHandlingFragment) {
            fragment.level()
        } else {
            1
        }
    }

    /**
     * Only this method turns the back arrow on. configureActionBar clears it first, so a screen
     * without a back button does not keep the previous screen's arrow.
     */
    fun setupActionBar(activity: AppCompatActivity, actionBarTitleRes: Int, showBackButton: Boolean) {
        activity.supportActionBar?.show()
        activity.supportActionBar?.setTitle(activity.getString(actionBarTitleRes))
        if (showBackButton) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun configureActionBar(activity: AppCompatActivity, fragment: Fragment) {
        if (fragment is BackHandlingFragment) {
            val actionBarTitleRes = fragment.actionBarTitleRes()
            val showBackButton = fragment.showBackButton()
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            // The bar is shown only when the title resource is positive and actionBarVisibility is
            // 0, which is View.VISIBLE. Any other combination hides it.
            if (actionBarTitleRes > 0 && fragment.actionBarVisibility() == 0) {
                setupActionBar(activity, actionBarTitleRes, showBackButton)
            } else {
                activity.supportActionBar?.hide()
            }
        }
    }

    /**
     * The click listener holds the fragment that is on top now, so this must be called again after
     * the top changes.
     */
    fun updateProfileButton() {
        val fragment = getCurrentFragment()
        if (fragment is BackHandlingFragment) {
            if (activity is MainActivity) {
                getProfileImageView()?.visibility = fragment.profileButtonVisibility()
                getProfileImageView()?.setOnClickListener {
                    handleFragmentClick(
                        fragment,
                        it
                    )
                }
            }
        }
    }

    fun setProfileImageResource(image: Int) {
        if (activity is MainActivity) {
            getProfileImageView()?.visibility = View.VISIBLE
            getProfileImageView()?.setImageDrawable(activity.baseContext.resolveDrawable(image))
        }
    }

    @SuppressLint("CheckResult")
    fun loadProfileImage(imageArray: ByteArray) {
        // Glide.with(activity) ties the load to the activity's lifecycle. The byte array is
        // decoded straight into the avatar view.
        if (activity is MainActivity) {
            getProfileImageView()?.also {
                Glide.with(activity)
                    .load(imageArray)
                    .into(it)
            }
        }
    }

    /**
     * Returns true only when a BackHandlingFragment on top consumes the press. In every other case
     * the caller falls back to the default back action.
     */
    fun isBackHandled(): Boolean {
        return if (isReady()) {
            val fragment = getCurrentFragment()
            (fragment as? BackHandlingFragment)?.handleBackPressed() ?: false
        } else {
            false
        }
    }

    fun finishActivity() {
        activity.finish()
    }

    fun clearContainerBackground() {
        if (isReady()) {
            activity.findViewById<FrameLayout>(R.id.container_main)?.background = null
        }

    }

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The listener is detached while the stack is emptied. Otherwise updateCurrentFragment would
     * run for each intermediate top and would finish the activity when the count reached zero.
     */
    fun resetBackStack() {
        fragmentManager.removeOnBackStackChangedListener(listener)
        // The count is read once, before popping. Each pop is skipped after state is saved, so the
        // stack can be left only partly emptied.
        popBackStackTimes(fragmentManager.backStackEntryCount)
        fragmentManager.addOnBackStackChangedListener(listener)
    }

    fun popBackStackTimes(count: Int) {
        for (i in 0 until count) {
            popBackStack()
        }
    }

    /**
     * Pops synchronously through popBackStackImmediate. It is skipped on an empty stack or after
     * onSaveInstanceState, where the fragment manager rejects state changes with an
     * IllegalStateException.
     */
    fun popBackStack() {
        if (hasFragments() && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Pops until the entry count equals the level, and the level is raised to at least 1 so that
     * one entry always stays. With 4 entries and level 2 it pops 2; with 4 entries and level 0 it
     * pops 3.
     */
    fun popToLevel(level: Int) {
        popBackStackTimes(fragmentManager.backStackEntryCount - java.lang.Math.max(1, level))
    }

    /**
     * Schedules an asynchronous popBackStack, so the entry count drops only when the manager runs
     * its pending transactions, and the listener reports the change after that.
     */
    fun popBackStackImmediate() {
        if (hasFragments() && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Pops to the new screen's level, then replaces the container with the screen, tags it, adds
     * it to the back stack and commits.
     */
    fun pushFragment(nextFragment: Fragment) {
        if (isReady()) {
            ensureContainerId()
            if (containerId > 0) {
                val transaction = fragmentManager.beginTransaction()
                val level = getFragmentIndex(nextFragment)
                // These pops happen before the commit and run synchronously, so getCurrentIndex on
                // the next line already reads the top that remains.
                popToLevel(level)
                // Animates only when the new level differs from the top that remains. Pushing a
                // level 3 screen over a level 2 top slides it up, and Back slides it down; a level
                // 2 screen that replaces a level 2 top gets no animation.
                if(level != getCurrentIndex()) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_up,
                        0,
                        0,
                        R.anim.slide_out_down
                    )
                }
                val tag = getFragmentTag(nextFragment)
                transaction.replace(containerId,
                        nextFragment,
                        tag)
                transaction.addToBackStack(tag)
                // After state is saved, a plain commit would throw, so commitAllowingStateLoss is
                // used. That transaction can be lost if the activity's state is later restored.
                if (fragmentManager.isStateSaved) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }
            }
        }
    }

    /**
     * The activity is set first because dialogNavigator and ensureContainerId depend on it. The
     * listener is built before it is registered, and ready is set last so the gated methods wait
     * until everything is in place.
     */
    fun initialize(activity: AppCompatActivity, containerId: Int) {
        this.activity = activity
        dialogNavigator.setActivity(activity)
        setFragmentManager(activity.supportFragmentManager)
        setContainerId(containerId)
        setListener(FragmentManager.OnBackStackChangedListener{
            onBackStackChanged(this)
        })
        getFragmentManager().addOnBackStackChangedListener(getListener())
        ready = true
    }

    /**
     * Compares classes only, so a new instance of the top screen's class counts as the same.
     * showFragment then skips it unless it is a WebViewFragment.
     */
    fun isSameAsTop(fragment: Fragment): Boolean {
        if (hasFragments() && fragment.javaClass == getCurrentFragment()?.javaClass) {
            return true
        }
        return false
    }

    /**
     * Only fills the id when the value given to initialize was 0 or less.
     */
    fun ensureContainerId() {
        if (containerId <= 0 && activity is BaseActivity) {
            containerId = (activity as BaseActivity).getScreenId()
        }
    }

    /** Whether this screen is the one on top. */
    fun isCurrentFragment(fragment: Fragment): Boolean = getCurrentFragment() === fragment

    /** A screen came to the front again: the frame follows the screen on top. */
    fun onScreenResumed() = updateCurrentFragment()

    /**
     * Returns null when the stack is empty or no fragment carries the top entry's name.
     */
    fun getCurrentFragment(): Fragment? {
        var fragment: Fragment? = null
        if (hasFragments()) {
            fragment = getFragmentAt(fragmentManager.backStackEntryCount - 1)
        }
        return fragment
    }

    /**
     * The index must lie within 0 until backStackEntryCount.
     */
    fun getFragmentAt(index: Int): Fragment? {
        val tag: String? = fragmentManager.getBackStackEntryAt(index).name
        return fragmentManager.findFragmentByTag(tag)
    }

    fun hasFragments(): Boolean {
        return fragmentManager.backStackEntryCount > 0
    }

    /**
     * Another name for activity.
     */
    val activity2: AppCompatActivity
        get() = activity

    /** The activity hosting the screens (the name the actions screen uses). */
    fun getHostActivity(): AppCompatActivity = activity

    /** Back from a screen's own button: the top screen is popped, and the activity closes after the last. */
    fun navigateBack() = popBackStackImmediate()

    /**
     * Another name for navigateBack.
     */
    fun goBack() = navigateBack()

    /**
     * Only in onboarding: the router's title view becomes the screen's action, with the screen's
     * text and visibility, and a tap calls its onActionClick.
     */
    fun configureOnBoardingTitle(fragment: BackHandlingFragment) {
        if (activity is OnBoardingActivity) {
            val router = (activity as OnBoardingActivity).router
            router?.run {
                titleView?.run {
                    text = fragment.actionText()
                    visibility = fragment.actionVisibility()
                    setOnClickListener {handleActionClick(fragment, it)}
                }
            }
        }
    }

    /** The icon the toolbar's action shows, 0 while it is hidden. */
    var toolbarActionIcon: Int = 0
        private set

    /**
     * The toolbar's action shows the icon. 0 shows the top screen's delete action where it has one
     * (getDeleteButtonVisibility, an edited entry) and hides it elsewhere. A click goes to the
     * screen on top at that time, through its onActionClick.
     */
    fun setToolbarActionIcon(iconRes: Int) {
        val screen = getCurrentFragment() as? BackHandlingFragment
        // For example, iconRes 0 on a screen whose delete button is visible gives ic_delete, while
        // iconRes 0 elsewhere gives 0 and hides the view.
        toolbarActionIcon = if (iconRes == 0 && screen?.getDeleteButtonVisibility() == View.VISIBLE) R.drawable.ic_delete else iconRes
        (activity as? MainActivity)?.slidingPanel?.titleView?.run {
            setCompoundDrawablesWithIntrinsicBounds(toolbarActionIcon, 0, 0, 0)
            visibility = if (toolbarActionIcon != 0) View.VISIBLE else View.GONE
            setOnClickListener { view -> (getCurrentFragment() as? BackHandlingFragment)?.let { handleActionClick(it, view) } }
        }
    }

    /**
     * Another name for setToolbarActionIcon.
     */
    fun updateToolbarAction(iconRes: Int) = setToolbarActionIcon(iconRes)

    /**
     * The picker is handed to PickerPresenter only for a PickerScreen; for any other screen its
     * root is hidden.
     */
    fun configureHorizontalPicker(fragment: BackHandlingFragment) {
        val horizontalPicker = getHorizontalPicker()
        horizontalPicker?.run {
            if (fragment is PickerScreen) {
                PickerPresenter(fragment, horizontalPicker).display()
            } else {
                root.visibility = View.GONE
            }
        }
    }

    fun configureTabLayout(fragment: BackHandlingFragment) {
        val tabLayout = getTabLayout()
        tabLayout?.run {
            // The tab layout is shown and attached only for screens that implement
            // BackPressHandler, and it is hidden for all others.
            if (fragment is BackPressHandler) {
                visibility = View.VISIBLE
                fragment.attachTabLayout(tabLayout)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Applies the top BackHandlingFragment's settings to the shared views. An empty stack finishes
     * the activity, which is why resetBackStack detaches the listener while it empties the stack.
     */
    fun updateCurrentFragment() {
        if (hasFragments()) {
            val fragment = getCurrentFragment()
            if (fragment is BackHandlingFragment) {
                configureActionBar(activity, fragment)
                configureOnBoardingTitle(fragment)
                updateHeaderImage(fragment)
                updateBottomNavigation(fragment)
                configureHorizontalPicker(fragment)
                configureTabLayout(fragment)
                updateBindingVisibility(fragment)
                if(fragment is CardsFeedFragment) {
                    // Select the today tab without notifying the item selected listener
                    val bottomNavigationView = (fragment.activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    bottomNavigationView?.setOnNavigationItemSelectedListener(null)
                    bottomNavigationView?.selectedItemId = R.id.today
                    // MainActivity is set back as the listener so that later taps by the user
                    // still reach it.
                    bottomNavigationView?.setOnNavigationItemSelectedListener(fragment.activity as MainActivity)
                }
            }
        } else {
            finishActivity()
        }
    }

    fun updateHeaderImage(fragment: Fragment){
        // The header is hidden first, so a screen without an infoArticle never shows the previous
        // screen's header.
        getHeaderImageView()?.visibility = View.GONE
        if (fragment is BackHandlingFragment) {
            fragment.infoArticle()?.let {
                getHeaderImageView()?.setOnClickListener { view ->
                    onInfoArticleClick(
                        this,
                        it,
                        view
                    )
                }
                getHeaderImageView()?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches the MainActivity root view between WindowHelper's full-screen and normal modes
     * according to the screen's isFullScreen.
     */
    fun updateBindingVisibility(fragment: BackHandlingFragment){
        if (activity is MainActivity) {
            (activity as MainActivity)?.binding?.root?.run {
                if (fragment.isFullScreen()) {
                    WindowHelper.applyFullScreen(this, false)
                } else {
                    WindowHelper.clearFullScreen(this, false)
                }
            }
        }
    }

    fun updateBottomNavigation(fragment: Fragment){
        if (fragment is BackHandlingFragment) {
            // Goes through the fragment's own activity, so nothing changes when the fragment is
            // not attached to an activity.
            fragment.activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = fragment.bottomNavigationVisibility()
            if (fragment.activity is MainActivity) {
                (fragment.activity as MainActivity).hideLayout()
            }
        }
    }

    /** Shows or hides the bottom navigation (a list in selection mode hides it). */
    fun setViewVisibility(visibility: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = visibility
    }

    /** Shows an icon action in the toolbar; a tap goes to the current screen's onActionClick. */
    fun setActionIcon(iconRes: Int) {
        val toolbar = getToolbar() ?: return
        // The menu is cleared so only one action remains, and the icon resource also serves as the
        // item id.
        toolbar.menu.clear()
        toolbar.menu.add(0, iconRes, 0, "").setIcon(iconRes).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Returns true, so the click counts as handled even when no BackHandlingFragment is on
        // top.
        toolbar.setOnMenuItemClickListener { (getCurrentFragment() as? BackHandlingFragment)?.onActionClick(); true }
    }

    /** A menu's direction (TrackingMenuFragmentDirections) builds the screen it leads to. */
    fun navigateTo(direction: java.util.function.Supplier<Fragment>) = navigateTo(direction.get())

    /** Opens a screen over the one that calls it, which Back comes back to (navigateTo starts a new stack instead). */
    fun navigate(fragment: Fragment) = showFragment(fragment)

    /**
     * When the stack holds only a screen of the same class, nothing is pushed, and a feed already
     * on top is scrolled to the top. Otherwise the whole stack is cleared and the screen is
     * pushed. For a stack of [CardsFeedFragment, ProfileFragment], a new feed pops both entries
     * and becomes the only one.
     */
    fun navigateTo(fragment: Fragment) {
        if (isRootFragment(fragment)) {
            if (fragment is CardsFeedFragment) {
                val timelineFragment = getCurrentFragment()
                (timelineFragment as? CardsFeedFragment)?.scrollToTop()
            }
            return
        } else {
            resetBackStack()
            showFragment(fragment)
        }
    }

    /**
     * Does nothing before initialize. A screen of the same class as the top is pushed again only
     * if it is a WebViewFragment.
     */
    fun showFragment(fragment: Fragment) {
        if (!isReady()) {
            return
        }
        if (!isSameAsTop(fragment) || fragment is WebViewFragment) {
            if(fragment is BackHandlingFragment) {
                // The white navigation bar colour is set only on API 35 (VANILLA_ICE_CREAM) and
                // later.
                if (fragment.hasWhiteNavigationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    activity.window?.navigationBarColor = ContextCompat.getColor(activity, R.color.white)
                }
            }
            pushFragment(fragment)
        }
    }

    /**
     * Opens the profile one level above the current screen. Nothing happens when the top is not a
     * BackHandlingFragment, and that includes an empty stack.
     */
    fun showProfile() {
        val fragment = getCurrentFragment()
        if (fragment is BackHandlingFragment) {
            showFragment(ProfileFragment.newInstance(fragment.level() + 1))
        }
    }

    /**
     * True only when exactly one entry exists and its class matches the next screen.
     */
    fun isRootFragment(nextFragment: Fragment): Boolean {
        return fragmentManager.backStackEntryCount == 1 && isSameAsTop(nextFragment)
    }

    /**
     * Passes container, background and divider colours to the host BaseActivity; any other host
     * gets no change.
     */
    fun applyNavigationBarColors() {
        if (activity is BaseActivity) {
            val containerColor = ContextCompat.getColor(activity, R.color.grey4_A1A1A1)
            val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            val dividerColor = ContextCompat.getColor(activity, R.color.navigationBarDividerColor)
            (activity as? BaseActivity)?.customizeOSBarsColor(containerColor, backgroundColor, dividerColor)
        }
    }

    /** The system bars' colours of a dark page (a photo full screen); resetSystemBarColors restores the app's. */
    fun setSystemBarColors(navigationBarColor: Int, statusBarColor: Int) {
        (activity as? BaseActivity)?.customizeOSBarsColor(statusBarColor, navigationBarColor)
    }

    fun resetSystemBarColors() = applyNavigationBarColors()

    /**
     * The parameter hides the field, so this.activity is the host. The new activity is started
     * before the host finishes.
     */
    fun startActivityAndFinish(activity: Class<*>) {
        activity.let {
            this.activity.startActivity(Intent(this.activity,
                    it))
        }
        finishActivity()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in a new task before the host finishes.
     */
    fun startNewTaskAndFinish(activity: Class<*>) {
        activity.let {
            this.activity.startActivity(Intent(this.activity,
                    it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        finishActivity()
    }

    /**
     * cancelAll removes every notification this app has posted.
     */
    fun cancelNotifications() {
        val manager: NotificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    fun setTabLayoutVisibility(visibility: Int) {
        getTabLayout()?.visibility = visibility
    }
}
