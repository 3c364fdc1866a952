/*
 * Configures an Android WebView for one page and serves as its WebViewPresenter. setupWebView
 * hands the progress bar to the shared SurveyWebViewClient, turns on JavaScript and DOM storage,
 * and installs that client. It also installs a WebChromeClient that keeps the page's file chooser
 * callback and opens a picker through ActivityLauncher, then loads the URL. The pending file
 * callback and the loading flag are plain mutable fields exposed through the presenter accessors.
 * start and stop defer to the interface defaults, stop also hides the progress bar, and the
 * contact action logs an analytics event before opening support.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BabyPlusWebViewController implements WebViewPresenter {

    public final BabyPlusAnalytics babyPlusAnalytics;

    public final ApplicationUtils applicationUtils;

    public final AppCompatActivity activity;

    public final ActivityLauncher activityLauncher;

    /**
     * Null until the page first opens a file chooser; each chooser request overwrites it, so only
     * the latest request's callback is kept.
     */
    public ValueCallback filePathCallback;

    public final Context context;

    public final DialogNavigator dialogNavigator;

    public final ScreenNavigator screenNavigator;
    /**
     * Starts false and changes only through setLoading.
     */
    public boolean loading;

    public final SurveyWebViewClient babyPlusWebViewClient;

    public BabyPlusWebViewController(Context context, DialogNavigator dialogNavigator, SurveyWebViewClient babyPlusWebViewClient, ApplicationUtils applicationUtils, AppCompatActivity appCompatActivity, BabyPlusAnalytics babyPlusAnalytics, ActivityLauncher activityLauncher, ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
        Intrinsics.checkNotNullParameter(babyPlusWebViewClient, "babyPlusWebViewClient");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        this.context = context;
        this.dialogNavigator = dialogNavigator;
        this.babyPlusWebViewClient = babyPlusWebViewClient;
        this.applicationUtils = applicationUtils;
        this.activity = appCompatActivity;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.activityLauncher = activityLauncher;
        this.screenNavigator = screenNavigator;
    }

    @Override
    public ValueCallback getFilePathCallback() {
        return this.filePathCallback;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void onContactUsClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.babyPlusAnalytics.trackEvent("Support", "Clicked", new Pair("Type", "Contact Us"));
        // Passes the navigator's current index plus one, so index 0 goes out as 1. The trailing 2
        // and null are the Kotlin default-argument mask and marker, and mask 2 makes the boolean
        // slot take its declared default instead of the false shown.
        CustomerSupportLauncher.openSupport$default(this.babyPlusWebViewClient.getCustomerSupportUtils(), this.screenNavigator.getActivity2(), false, this.screenNavigator.getCurrentIndex() + 1, 2, null);
    }

    public void setFilePathCallback(ValueCallback valueCallback) {
        this.filePathCallback = valueCallback;
    }

    @Override
    public void setLoading(boolean z) {
        this.loading = z;
    }

    public final void setupWebView(WebView webView, String str, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        // The client gets the progress bar before it is attached to the view and before loadUrl,
        // so the bar is already in place when the first page callbacks reach the client.
        this.babyPlusWebViewClient.setProgressBar(progressBar);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        // Both settings are applied before loadUrl, since the first load uses whatever settings
        // the view has at that moment.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(this.babyPlusWebViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                // The callback is stored before the picker launches, so it is already held when
                // the picker's result has to be delivered.
                BabyPlusWebViewController.this.setFilePathCallback(valueCallback);
                BabyPlusWebViewController.this.getActivityLauncher().launchFilePicker();
                // Returning true tells WebView that the app has taken over the chooser and will
                // invoke the callback itself.
                return true;
            }
        });
        webView.loadUrl(str);
    }

    @Override
    public void start() {
        WebViewPresenter.DefaultImpls.start(this);
    }

    @Override
    public void stop() {
        WebViewPresenter.DefaultImpls.stop(this);
        this.babyPlusWebViewClient.hideProgressBar();
    }

    public final ActivityLauncher getActivityLauncher() {
        return this.activityLauncher;
    }
}
