/*
 * Shows one tab of sounds, choosing built-in lullabies, built-in white noise or CMS audio for a
 * topic according to the SoundsType in its arguments. newInstance writes those arguments, and
 * onCreateView reads the type into soundsType. onResume builds a fresh adapter each time. The
 * fragment acts as its own presenter and contract view, and createContractView injects its
 * dependencies. Screen analytics waits for a parent tab container: onTabSwitched, or
 * attachTabContainer called with null, sets pendingTabAttach, and onStart then reports to the
 * parent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.cms.CmsContentRepository
import com.hp.babyplus.baby20.more.sounds.SoundsType
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.database.dao.BabyAudioModel
import javax.inject.Inject

class SoundsListFragment :
    BaseFilteredFragment<Lifecycle2, ChartBase>(),
    Lifecycle2,
    ChartBase,
    ITabFragment {

    private var rootView: View? = null

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker


    @Inject
    lateinit var cmsDataFactory: CmsContentRepository

    /**
     * Set by onTabSwitched or by a null tab container, and cleared in onStart and
     * createScreenAnalytics.
     */
    private var pendingTabAttach: Boolean = false
    override fun getTitleResId(): Int {
        // Reads the type from the arguments, which does not depend on onCreateView having set
        // soundsType. A missing argument makes the non-null cast throw. DYNAMIC_LULLABIES returns
        // -1, and the other types return their tabTitle.
        val soundsType = arguments?.getSerializable("SOUND_TYPE") as SoundsType

        return if (soundsType == SoundsType.DYNAMIC_LULLABIES) {
            -1
        } else {
            soundsType.tabTitle
        }
    }

    private lateinit var soundsType: SoundsType

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        // Fills the @Inject fields before anything uses them.
        appSubComponent.inject(this)
        return this
    }

    var binding: RecyclerViewBinding? = null
    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 = this

    override fun onViewInflated(inflatedView: View) {
        this.binding = DataBindingUtil.bind(inflatedView)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_sounds_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        val bundle = arguments
        soundsType = bundle?.getSerializable("SOUND_TYPE") as SoundsType

        return rootView
    }

    private fun setUpRecyclerView() {
        binding?.apply {
            // Returns from setUpRecyclerView when the binding has no recycler view.
            recyclerView ?: return

            recyclerView?.apply {
                val ctx = this@SoundsListFragment.context
                layoutManager = LinearLayoutManager(ctx)

                // soundsType must already be set by onCreateView. The adapter's topic comes from
                // SOUND_TITLE, or "" if absent.
                adapter = getSoundsList().let {
                    SoundsAdapter(soundsType, ctx, it, screenNavigator, dialogNavigator, babyPlusAnalytics)
                        .also { a -> a.topic = this@SoundsListFragment.arguments?.getString("SOUND_TITLE") ?: "" }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Report the pending screen view to the parent tab container
        if (pendingTabAttach) {
            // parentFragment must be a BaseTabsFragment; a null or different parent makes the cast
            // throw.
            attachTabContainer(parentFragment as BaseTabsFragment)
            pendingTabAttach = false
        }
    }

    override fun onResume() {
        super.onResume()
        setUpRecyclerView()
    }

    override fun onTabSwitched() {
        pendingTabAttach = true
    }

    override fun attachTabContainer(tabContainer: BaseTabsFragment?) {
        tabContainer?.let {
            val analyticsData = createScreenAnalytics()
            it.babyPlusScreensAnalytics.logScreenView("", "Sounds", "Subscreen", analyticsData.value)
        } ?: run {
            pendingTabAttach = true
        }
    }

    fun createScreenAnalytics(): ParamValue {
        val bundle = arguments
        val soundsType = bundle?.getSerializable("SOUND_TYPE") as SoundsType
        // Clears the pending flag as a side effect, so calling this counts as having reported.
        pendingTabAttach = false
        // For example, DYNAMIC_LULLABIES with SOUND_TITLE "x" reports "x", while LULLABIES reports
        // its analyticsTag.
        return ParamValue(if (soundsType == SoundsType.DYNAMIC_LULLABIES) bundle?.getString("SOUND_TITLE") ?: "" else soundsType.analyticsTag, false)
    }

    /**
     * DYNAMIC_LULLABIES loads CMS audio for the SOUND_TITLE topic, or for "" when that argument is
     * missing.
     */
    fun getSoundsList(): ArrayList<BabyAudioModel> = when (soundsType) {
        SoundsType.LULLABIES -> SoundsDataProvider.getInstance().lullabies
        SoundsType.WHITE_NOISE -> SoundsDataProvider.getInstance().whiteNoise
        SoundsType.DYNAMIC_LULLABIES -> {
            val topic = arguments?.getString("SOUND_TITLE") ?: ""
            cmsDataFactory.getAudioModelsForTopic(topic)
        }
    }

    /**
     * Returns the upper-cased localised topic, or "" when the argument is absent.
     */
    override fun getTitle(): String {
        arguments?.also { bundle ->
            bundle.getString("SOUND_TITLE_LOCALISED")?.also {
                return it.uppercase()
            }
        }
        return ""
    }

    companion object {

        fun newInstance(soundsType: SoundsType, cardTopic: CardTopic? = null): SoundsListFragment {
            val fragment = SoundsListFragment()
            val args = Bundle()
            args.putSerializable("SOUND_TYPE", soundsType)
            if (soundsType == SoundsType.DYNAMIC_LULLABIES) {
                // The tag is written to the enum constant, which every instance shares; screen
                // analytics reads each fragment's own topic from its arguments instead.
                soundsType.analyticsTag = cardTopic?.topic ?: ""
            }
            // An empty string is stored when no topic is given, so getTitle then returns "".
            args.putSerializable("SOUND_TITLE_LOCALISED", cardTopic?.topicLocalised ?: "")
            args.putString("SOUND_TITLE", cardTopic?.topic ?: "")
            fragment.arguments = args
            return fragment
        }
    }

}
