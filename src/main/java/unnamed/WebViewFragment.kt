/*
 * Shows a web page whose URL, toolbar ID and back-button flag come from the Bundle that
 * newInstance builds. Optional ad data is kept in a field outside that Bundle. onCreate reads the
 * arguments, onViewInflated binds the layout to the presenter, onViewCreated starts the web view
 * and onResume logs analytics. For toolbar IDs it does not list, trackScreen opens a web session,
 * and handleBackPress closes it with a Finished event that carries the read time. The default
 * toolbar ID lives in the companion, so every instance shares it.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.hp.babyapp.R
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import javax.inject.Inject

/**
 * A Fragment that opens a URL from the provided Bundle. The Fragment can be pre-populated with
 * needed Bundle arguments by calling the provided newInstance() method.
 */
class WebViewFragment : MvpFragment<WebViewPresenter, WebViewView>(), BackHandlingFragment, WebViewView, ITabFragment {


    private var binding: WebViewBinding? = null
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * When this is set, analytics maps carry the ad's template, ad and ad set IDs and an empty
     * URL.
     */
    private var adData: DfpModel? = null
    private var toolbarId: Int = 0
    private var showBackButton = false
    private var url: String = ""
    /**
     * Empty until trackScreen's session branch runs, which makes a new ID on each resume.
     */
    private var webSessionId: String = ""
    private var needsParentAttach: Boolean = false
    /**
     * Stays null for the listed toolbar IDs, and getReadTimeSeconds then returns an empty string.
     */
    private var startTime: Date? = null

    override fun getCurrentToolbarId(): Int {
        return toolbarId
    }

    fun getToolbarIdArgument(): Int {
        return arguments?.getInt(BUNDLE_TOOLBAR_ID, 0) ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }

    override fun createPresenter(appSubComponent: AppSubComponent): WebViewPresenter {
        return appSubComponent.webViewPresenter()
    }

    override fun createContractView(appSubComponent: AppSubComponent): WebViewView {
        appSubComponent.inject(this)
        return this
    }

    override fun onViewInflated(inflatedView: View) {
        binding = androidx.databinding.DataBindingUtil.bind(inflatedView)
        binding?.viewModel = presenter as BabyPlusWebViewController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarId = getToolbarIdArgument()
        showBackButton = arguments?.getBoolean(BUNDLE_SHOW_BACK_BUTTON, false) ?: false
        // A missing URL key falls back to the terms-of-use URL string; missing arguments give an
        // empty URL.
        url = arguments?.getString(BUNDLE_URL, getString(R.string.url_terms_of_use_elua)) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The vaccine page logs no screen and starts no session.
        if (toolbarId != R.string.vaccine) {
            trackScreen()
        }
    }

    private fun trackScreen() {
        val title: String
        when (toolbarId) {
            R.string.credits -> {
                title = "Credits"
                babyPlusScreensAnalytics.logScreen(AnalyticsScreen(title))
            }
            R.string.privacy_policy -> {
                title = "Privacy Policy"
                babyPlusScreensAnalytics.logScreen(AnalyticsScreen(title))
            }
            R.string.faqs -> {
                title = "FAQ"
                babyPlusScreensAnalytics.logScreen(AnalyticsScreen(title))
            }
            R.string.special_thanks -> {
                title = "Special Thanks"
                babyPlusScreensAnalytics.logScreen(AnalyticsScreen(title))
            }
            R.string.reference -> {
                title = "Example Nappy Schedule"
                babyPlusScreensAnalytics.logScreenClass(screenClass = NappyFragment::class.java,
                        screenName = title)
            }
            R.string.term_of_use -> {
                title = "Terms of Use"
                babyPlusScreensAnalytics.logScreen(AnalyticsScreen(title))
            }
            else -> {
                // Each resume starts a new session ID and start time, so the read time counts from
                // the latest resume.
                webSessionId = UUID.randomUUID().toString()
                startTime = Date()
                val map = LinkedHashMap<String, String>()
                // With ad data a Started event is sent. Without it, a Browser screen is logged
                // with blank ad fields and the URL.
                if (adData != null) {
                    fillAdMap(map, adData!!)
                    babyPlusAnalytics.trackEventWithMap("Other", "Started", map)
                } else {
                    val infoItems = ArrayList<Pair<String, String>>()
                    infoItems.add("View Type" to "In App")
                    infoItems.add("Template ID" to "")
                    infoItems.add("Ad ID" to "")
                    infoItems.add("Ad Set ID" to "")
                    infoItems.add("URL" to url)
                    infoItems.add("Web Session ID" to webSessionId)
                    babyPlusScreensAnalytics.logScreen(AnalyticsScreen("Browser", infoItems))
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // A parent attach asked for before onStart is done here once. A parent that is not a
        // BaseTabsFragment is passed as null.
        if (needsParentAttach) {
            attachParent(parentFragment as? BaseTabsFragment)
            needsParentAttach = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the FAQ page starts in the loading state.
        presenter.setLoading(toolbarId == R.string.faqs)
        // binding is null unless onViewInflated bound the layout, and then the web view is not set
        // up.
        binding?.let {
            (presenter as BabyPlusWebViewController).setupWebView(it.webView, url, it.progressBar)
        }

    }

    /**
     * Back first walks the web view's own history and consumes the press. With no history left, it
     * logs Finished and returns false so the host handles the press.
     */
    override fun handleBackPress(): Boolean {
        if ((binding?.webView?.canGoBack() == true)) {
            binding?.webView?.goBack()
            return true
        }

        val map = LinkedHashMap<String, String>()
        if (adData != null) {
            fillAdMap(map, adData!!)
        } else {
            map.put("View Type", "In App")
            map.put("Template ID", "")
            map.put("Ad ID", "")
            map.put("Ad Set ID", "")
            map.put("URL", url)
            map.put("Web Session ID", webSessionId)
        }

        map.put("Read Time", getReadTimeSeconds())
        babyPlusAnalytics.trackEventWithMap("Other", "Finished", map)
        return false
    }

    fun getReadTimeSeconds(): String {
        val endTime = Date()
        val start = startTime
        if (start != null) {
            val diffInMs = endTime.time - start.time
            // Elapsed milliseconds divided by 1000, so 2500 ms gives "2.5".
            return (diffInMs.toDouble() / 1000).toString()
        }
        return ""
    }

    /**
     * The session ID is whatever trackScreen last generated.
     */
    fun fillAdMap(map: LinkedHashMap<String, String>, ad: DfpModel) {
        map.put("View Type", "In App")
        map.put("Template ID", ad.templateId)
        map.put("Ad ID", ad.adId)
        map.put("Ad Set ID", ad.adSetId)
        map.put("URL", "")
        map.put("Web Session ID", webSessionId)
    }

    override fun getToolbarTitleId(): Int? {
        return getToolbarIdArgument()
    }

    override fun getNavigationStyle(): Int {
        return 8
    }

    override fun showsBackButton(): Boolean {
        return showBackButton
    }

    override fun requestParentAttach() {
        needsParentAttach = true
    }

    override fun getHeaderStyle(): Int {
        return 8
    }

    override fun getDefaultToolbarId(): Int {
        return defaultToolbarId
    }

    fun onFileChosen(data: Uri) {
        // Wraps the chosen URI in a one-element array; nothing happens when the callback is null.
        presenter.filePathCallback?.onReceiveValue(arrayOf(data))
    }

    companion object {

        private val BUNDLE_TOOLBAR_ID = "TOOLBAR_ID"
        private val BUNDLE_URL = "URL"
        private val BUNDLE_SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON"
        /**
         * Every newInstance call overwrites this, so all existing instances then return the new
         * value.
         */
        private var defaultToolbarId = 2

        fun newInstance(ToolbarId: Int, url: String, defaultToolbarId: Int,
                        showBackButton: Boolean, adData: DfpModel? = null): WebViewFragment {
            val arguments = Bundle()
            arguments.putInt(BUNDLE_TOOLBAR_ID, ToolbarId)
            arguments.putString(BUNDLE_URL, url)
            arguments.putBoolean(BUNDLE_SHOW_BACK_BUTTON, showBackButton)
            val webViewFragment = WebViewFragment()
            webViewFragment.arguments = arguments
            // adData is set on the instance, not in the Bundle, so it is not among the saved
            // arguments.
            webViewFragment.adData = adData
            setDefaultToolbarId(defaultToolbarId)
            return webViewFragment
        }

        fun setDefaultToolbarId(toolbarId: Int) {
            defaultToolbarId = toolbarId
        }
    }
}
