/*
 * Gives fragments shared screen behaviour: onCreateView asks the subclass for its content view,
 * paints the background, adjusts the toolbar and reports the screen to analytics. The hierarchy
 * level travels in the fragment's arguments bundle. The navigator and analytics fields are
 * lateinit: tracking checks that the analytics field is set, and updateToolbar checks the
 * navigator only in Menu mode.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hp.babyapp.R
import com.hp.babyplus.baby20.timeline.CardsFeedFragment

abstract class BaseScreenFragment : androidx.fragment.app.Fragment(), BackHandlingFragment {

    lateinit var screenNavigator: ScreenNavigator

    open fun shouldTrackScreen(): Boolean = false

    lateinit var babyPlusScreensAnalytics: BabyPlusScreenAnalytics

    open val backgroundColor: Int?
        get() = context?.let { ContextCompat.getColor(it, R.color.white) }

    protected open var toolbarHidden: Boolean = false
    override fun getHierarchyLevel(): Int {
        // Falls back to 1 both when there are no arguments and when the key is absent.
        return arguments?.getInt(hierarchyLevelKey, DEFAULT_HIERARCHY_LEVEL) ?: DEFAULT_HIERARCHY_LEVEL
    }

    fun setHierarchyLevel(int: Int){
        // A new Bundle replaces the fragment's arguments, so any other keys set earlier are
        // dropped.
        val args = Bundle()
        args.putInt(hierarchyLevelKey, int)
        arguments = args
    }

    private val hierarchyLevelKey = "HIERARCHY_LEVEL"

    val isAnalyticsInitialized: Boolean
        get() = ::babyPlusScreensAnalytics.isInitialized

    abstract fun createContentView(inflater: LayoutInflater): View?

    override fun onFragmentVisible() {}

    override fun onNavigateBack() {
        screenNavigator.navigateBack()
    }

    override fun isToolbarHidden(): Boolean{
        return this.toolbarHidden
    }

    fun updateToolbar(){
        if(getNavigationMode() == BackHandlingFragment.NavigationType.Menu){
            if(::screenNavigator.isInitialized) {
                screenNavigator.updateProfileButton()
            }
        } else {
            screenNavigator.getToolbar()?.visibility = View.GONE
        }

    }

    private fun trackScreen(){
        trackChildFragment(this)
        if (shouldTrackScreen()) {
            // The flush runs only for subclasses that override shouldTrackScreen to return true.
            babyPlusScreensAnalytics.analyticsTracker.flush()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val contentView = createContentView(inflater)
        // A null content view leaves the background untouched; a view with no parent yet is its
        // own rootView, so the colour lands on the created content.
        backgroundColor?.also { bgColor ->
            contentView?.rootView?.setBackgroundColor(bgColor)
        }
        updateToolbar()
        trackScreen()
        return contentView
    }

    fun getBabyPlusGraph(context: Context?): AppSubComponent {
        // A null context, or an application that does not implement BabyPlusGraph, makes this cast
        // throw.
        return (context?.applicationContext as BabyPlusGraph).appSubComponent
    }

    fun trackChildFragment(fragment :androidx.fragment.app.Fragment) {

        var canTrackFragment = true
        // Example: a TeethFragment is skipped when this fragment's arguments hold a MODE value
        // whose toString is "SNAPSHOT".
        if(fragment.javaClass.simpleName == "TeethFragment"){
            if(arguments?.getSerializable("MODE")?.toString() == "SNAPSHOT"){
                canTrackFragment = false
            }
        }

        // Fragments excluded from automatic screen tracking
        val excludeFragmentList = arrayListOf(
                CardsFeedFragment::class.java.simpleName,
                TrackingMenuFragment::class.java.simpleName,
                "UntrackedFragment",
                ActivityBase::class.java.simpleName,
                "BreastfeedingGuidesFragment"
        )

        // Matching is by simple class name, so a class in any package whose name equals an entry
        // is skipped too.
        val shouldBlockTracking = excludeFragmentList.contains(fragment.javaClass.simpleName)
        // All three conditions must hold; an unassigned analytics field quietly turns tracking
        // off.
        if(isAnalyticsInitialized && !shouldBlockTracking && canTrackFragment)
            babyPlusScreensAnalytics.trackFragment(fragment)
    }

    companion object {
        val DEFAULT_HIERARCHY_LEVEL = 1
    }
}
