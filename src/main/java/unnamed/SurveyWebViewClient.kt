/*
 * Intercepts navigation in a survey WebView and chooses one action per URL. A support mail link
 * opens support, and a match with the survey exit link completes the survey and pops the navigator
 * to level 1. With no network it shows a dialog, and a repeat of lastUrl is left to the WebView.
 * Any other URL is loaded manually with the progress bar shown. progressBar must be assigned
 * before a URL reaches that last case, and onPageFinished hides it again.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.surveymanager.SurveyManager
import com.hp.babyplus.baby20.utils.extensions.isNetworkAvailable

class SurveyWebViewClient(
    val context: Context,
    val dialogNavigator: DialogNavigator,
    val screenNavigator: ScreenNavigator,
    val surveyManager: SurveyManager,
    val activity: AppCompatActivity,
    val customerSupportUtils: CustomerSupportUtils
) : WebViewClient() {
    lateinit var progressBar: ProgressBar
    var lastUrl: String = ""

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return handleUrl(view, request?.url.toString())
    }

    private fun handleUrl(view: WebView?, url: String?): Boolean {
        // A null URL falls through to return true, so nothing is loaded.
        url?.let {
            when {
                it.contains("support@mail.example") -> customerSupportUtils.openSupport(
                    activity, false,
                    screenNavigator.getCurrentIndex() + 1
                )
                // The blank check matters because an empty exit link would be contained in every
                // URL.
                !surveyManager.getExitLink().isNullOrBlank() &&
                        it.contains(surveyManager.getExitLink() as CharSequence, ignoreCase = true) -> {
                    surveyManager.onSurveyCompleted()
                    screenNavigator.popToLevel(1)
                }
                !context.isNetworkAvailable() -> dialogNavigator.showNoInternetDialog()
                // A second request for the same URL, ignoring case, is handed back to the WebView
                // instead of being loaded again.
                lastUrl.equals(url, ignoreCase = true) -> return false
                else -> {
                    // progressBar is lateinit, so this throws if it has not been assigned yet.
                    progressBar.visibility = View.VISIBLE
                    lastUrl = it
                    view?.loadUrl(it)
                }
            }
        }
        // Every other branch returns true, so the WebView never loads these URLs on its own.
        return true

    }

    fun hideProgressBar() {
        // Lets a page finish before the bar is assigned without throwing.
        if (::progressBar.isInitialized) {
            progressBar.visibility = View.GONE
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        hideProgressBar()
    }
}
