/*
 * Lists existing yearbooks in a pager and drives the generation of a new one. onViewCreated loads
 * items from the presenter. If the arguments carry a YearbookDataModel, it starts
 * YearbookGenerator on a background thread and puts a GENERATING item first. The generator's
 * progress callbacks are posted to the main thread into updateProgress, which makes sure a
 * generating page exists and writes the percentage into it. When the file is ready, onYearbookFile
 * builds a moment through the presenter, logs analytics and opens the PDF screen. Progress updates
 * and navigation are skipped when the fragment is detached or when the generator's babyId differs
 * from the repository's current baby.
 */
package com.hp.babyplus.baby20.memories.yearbook

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.model.YearbookMoment
import com.hp.babyplus.utils.ImageTasks
import java.io.File
import javax.inject.Inject
import kotlin.Pair
import unnamed.AnalyticsEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.BabyPlusScreenAnalytics
import unnamed.MarkerListener
import unnamed.MvpFragment
import unnamed.ProgressListener
import unnamed.YearbookBinding
import unnamed.YearbookGenerator
import unnamed.YearbookItemBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.viewpager.widget.PagerAdapter
import unnamed.YearbookKeysKt
import androidx.databinding.DataBindingUtil

class YearbookListFragment : MvpFragment<YearbookDataSource, MarkerListener>(),
                          MarkerListener,
                          ProgressListener {
    /**
     * The helpers take the fragment as a parameter, so they can be called from posted runnables
     * and the worker thread.
     */
    companion object {
        private const val YEARBOOK_DATA_MODEL = "YEARBOOK_DATA_MODEL"

        /**
         * After the guard, a missing generating page is inserted and the pager is rebuilt. The
         * listener gets the list, and the first page shows the whole percent; for example, 42.7
         * becomes "42%". With no adapter yet, all of these updates are skipped.
         */
        private fun updateProgress(fragment: YearbookListFragment, progress: Float) {
            if (!fragment.isAdded
                    || (fragment.yearbookPDFExporter.babyId != fragment.databaseManager.babyId)) {
                return
            }

            BabyPlusLogger.debug("Yearbook", "Progress: $progress")
            fragment.pagerAdapter?.let {
                val list = it.items as ArrayList<YearbookListItem>
                if (!it.hasGeneratingItem()) {
                    BabyPlusLogger.debug("Yearbook", "Added generating view...")
                    list.add(0, YearbookListItem(YearbookListItem.Type.GENERATING, null, null, null))
                    fragment.showYearbookList(list)
                }
                fragment.updateListener?.onListUpdated(list)
            }

            fragment.pagerAdapter?.setFirstItemProgress(progress.toInt())
        }

        /**
         * The exporter stores the babyId taken here, which updateProgress and onYearbookFile later
         * compare with the repository's babyId. The listener is registered before start so early
         * progress is not lost.
         */
        private fun renderYearbook(fragment: YearbookListFragment,
                             handler: Handler,
                             dataModel: YearbookDataModel,
                             webView: YearBookWebView) {
            fragment.yearbookPDFExporter.setup(
                    fragment.databaseManager.babyId,
                    handler,
                    dataModel,
                    webView)
            fragment.yearbookPDFExporter.setProgressListener(fragment)
            fragment.yearbookPDFExporter.start()
        }
    }

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var databaseManager: BabyDataRepository

    @Inject
    lateinit var applicationUtils: ApplicationUtils

    @Inject
    lateinit var percentileData: WHOPercentileData

    @Inject
    lateinit var imageTasks: ImageTasks

    @Inject
    lateinit var yearbookPDFExporter: YearbookGenerator

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    @Inject
    lateinit var pdfRenderer: BabyPlusScreenAnalytics

    /**
     * Comes from the arguments in onViewCreated and is later read by trackYearbookAdded to build
     * the option and image keys.
     */
    private var dataModel: YearbookDataModel? = null

    private var updateListener: YearbookListUpdateListener? = null

    interface YearbookListUpdateListener {
        fun onListUpdated(items: ArrayList<YearbookListItem>)
    }

    fun setYearbookListUpdateListener(yearbookListUpdateListener: YearbookListUpdateListener) {
        updateListener = yearbookListUpdateListener
    }

    fun getPlaceholderType(): Int {
        return 0
    }

    override fun getToolbarVisibility(): Int {
        return View.GONE
    }

    /**
     * Bound in onViewInflated and cleared in onDestroyView. Every access uses ?. so updates after
     * the view is gone have no effect.
     */
    private var binding: YearbookBinding? = null

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        binding?.viewModel = this
        binding?.executePendingBindings()
    }

    override fun getActionButtonVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * Replaced each time showYearbookList gets a non-empty list. updateProgress reads it to find
     * the generating page.
     */
    private var pagerAdapter: YearbookPagerAdapter? = null

    override fun getHierarchyLevel(): Int {
        return 3
    }

    override fun getTitleRes(): Int {
        return R.string.yearbook
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yearbook_list
    }

    /**
     * Progress is not applied to views directly here. It goes through AndroidSchedulers and the companion
     * helper, which checks isAdded first.
     */
    override fun onProgressChanged(progress: Float) {
        AndroidSchedulers
                .mainThread()
                .scheduleDirect { YearbookListFragment.updateProgress(
                        this@YearbookListFragment, progress) }
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun createPresenter(appSubComponent: AppSubComponent): YearbookDataSource {
        setPresenter(appSubComponent.yearbookPresenter())
        return presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): MarkerListener {
        // The injected fields are filled here. onViewCreated, onResume and the progress helpers
        // depend on them.
        appSubComponent.inject(this)
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registers this instance on every resume, so a returning fragment receives progress from
        // a generation that is still running.
        yearbookPDFExporter.setProgressListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast leaves dataModel null when there are no arguments or when
        // startGeneration has already cleared them.
        dataModel = arguments
                ?.getSerializable(YEARBOOK_DATA_MODEL) as YearbookDataModel?

        val items = presenter.loadYearbookItems() as ArrayList<YearbookListItem>

        // Generation starts only when a data model was passed. The generating placeholder is put
        // first so setFirstItemProgress finds it at index 0.
        dataModel?.let {
            startGeneration(it)
            items.add(0, YearbookListItem(YearbookListItem.Type.GENERATING, null, null, null))
        }

        showYearbookList(items)
    }

    fun startGeneration(dataModel: YearbookDataModel) {
        // The Handler runs on the main looper and the WebView is created on the calling thread.
        // Only the exporter's setup and start run on the new thread.
        val handler = Handler(requireActivity().mainLooper)
        val webView = YearBookWebView(appContext)
        Thread(
                Runnable {
                    renderYearbook(this,
                            handler,
                            dataModel,
                            webView)
                }).start()

        // Clearing the arguments means a later view recreation finds no data model and does not
        // start a second generation.
        arguments?.clear()
    }

    /**
     * An empty list shows the placeholder layout and keeps the old adapter. The page indicator is
     * attached only when there are at least two pages.
     */
    fun showYearbookList(items: ArrayList<YearbookListItem>) {
        val hasItems = items.isNotEmpty()
        if (hasItems) {
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.GONE
        } else {
            binding?.viewPager?.visibility = View.INVISIBLE
            binding?.rootLayout?.visibility = View.VISIBLE
            return
        }
        pagerAdapter = YearbookPagerAdapter(items)
        binding?.viewPager?.adapter = pagerAdapter
        if (items.size > 1) {
            binding?.pageIndicator?.setViewPager(binding!!.viewPager)
        }
        binding?.viewPager?.adapter?.notifyDataSetChanged()
    }

    /**
     * The moment is built from the exporter's babyId and data model, not the fragment's. Analytics
     * is logged even when the fragment is detached or another baby is selected; only navigation is
     * skipped then.
     */
    override fun onYearbookFile(yearbookFile: String?, yearbookFileSize: Long) {
        BabyPlusLogger.debug("Yearbook", "Yearbook file: $yearbookFile")

        val moment = presenter.createYearbookMoment(
                yearbookPDFExporter.babyId,
                yearbookFile,
                yearbookPDFExporter.dataModel,
                yearbookFileSize)

        trackYearbookAdded(moment)

        babyPlusScreensAnalytics.trackScreen("", "Yearbook", "Yearbook Number", moment?.momentId.toString())
        if (isAdded && yearbookPDFExporter.babyId == databaseManager.babyId) {
            navigateToYearbookDetail(moment)
        }
    }

    /**
     * Without a data model, both keys are empty strings. The yearbook ID is just the file's name
     * part without its directory.
     */
    fun trackYearbookAdded(moment: YearbookMoment?) {
        val summary = dataModel?.let { YearbookKeysKt.yearbookOptionsKey(it) } ?: ""
        val images = dataModel?.let { YearbookKeysKt.imageAvailabilityKey(it) } ?: ""
        val file = File(moment?.fileName).name

        babyPlusAnalytics.trackEvent(
                "Tracking", "Added",
                Pair("Type", "Yearbook"),
                Pair("Result", "Succeeded"),
                Pair("Diary_Moments_FaceDay_Growth_Milestones_Teeth_Summary", summary),
                Pair("Baby_Cover_Parents", images),
                Pair("Yearbook ID", file)
        )
    }

    /**
     * currentHolder keeps the binding of page 0, so setFirstItemProgress can refresh that page's
     * caption in place.
     */
    class YearbookPagerAdapter(private val yearbookList: List<YearbookListItem>) : PagerAdapter() {
        var currentHolder: YearbookItemBinding? = null

        internal val items: List<YearbookListItem>
            get() = yearbookList

        internal fun hasGeneratingItem(): Boolean {
            for (item in items as ArrayList<YearbookListItem>) {
                if (item.type2 == YearbookListItem.Type.GENERATING) {
                    return true
                }
            }
            return false
        }

        internal fun setFirstItemProgress(progress: Int) {
            // Relies on the generating item being first, since both places that insert it use
            // index 0.
            val item = items[0]
            item.caption = progress.toString() + "%"
            currentHolder?.item = item
            notifyDataSetChanged()
        }

        // Removes the page view from the pager
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        // Number of pages
        override fun getCount(): Int {
            return yearbookList.size
        }

        // Inflates and binds the page at the given position
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater =
                    collection
                            .context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val layout = inflater.inflate(R.layout.list_item_yearbook, collection, false) as ViewGroup
            val binding = DataBindingUtil.bind<YearbookItemBinding>(layout)
            binding?.item = yearbookList[position]

            if (position == 0) {
                currentHolder = binding
            }

            collection.addView(layout)
            // The inflated layout doubles as the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            return layout
        }

        // Whether the page view belongs to the given key object
        override fun isViewFromObject(view: View, other: Any): Boolean {
            return view === other
        }
    }

    fun hasYearbookFile(): Boolean {
        // Copies the sample yearbook and then reports whether the file exists at the returned
        // path.
        val filePath = ApplicationUtils.copySampleYearbook(appContext)
        val file = File(filePath)
        return file.exists()
    }

    fun navigateToYearbookDetail(moment: YearbookMoment?) {
        val fragment = YearbookPdfFragment.COMPANION.newInstance(moment)
        screenNavigator.showFragment(fragment)
    }

    fun trackViewExample() {
        babyPlusAnalytics.trackEvent(
                "Tracking",
                "Clicked",
                Pair("Type", "View Example")
        )
        // Logs the click, then opens the PDF screen with a null moment for the example view.
        val fragment = YearbookPdfFragment.COMPANION.newInstance(null)
        screenNavigator.showFragment(fragment)
    }
}
