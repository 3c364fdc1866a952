/*
 * Abstract data-binding base for a web view screen, holding its web view, title text and progress
 * bar; a subclass supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// webview
public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public BabyPlusWebViewController viewModel;

    public WebViewBinding(Object o, View v, int vi, TextView titleView, ProgressBar progressBar, WebView webView) {
        super(o, v, vi);
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(BabyPlusWebViewController controller);
}
