/*
 * A WebView that loads HTML strings with JavaScript on, caching off and file access allowed, draws
 * in software with whole-document drawing enabled, and tells a PageLoadCallback when a page
 * started by loadHtml finishes. loadHtml sets loadPending, and onPageFinished calls the callback
 * and then clears the flag, so a second finish for the same load, or one from a load not started
 * by loadHtml, is not reported. The callback is called without a null check, so setCallback must
 * run before the first loadHtml.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BabyPlusLogger;
import unnamed.PageLoadCallback;

public class YearBookWebView extends WebView {
    public PageLoadCallback callback;
    public boolean loadPending;

    @SuppressLint("SetJavaScriptEnabled")
    public YearBookWebView(final Context context) {
        super(context);

        // Asks WebView to draw the whole HTML document rather than only the visible part, which
        // costs drawing speed.
        enableSlowDraw();

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        setInitialScale(100);
        // A software layer makes drawing go through a software canvas rather than the
        // hardware-accelerated path.
        setLayerType(LAYER_TYPE_SOFTWARE
        , null);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);

                if (loadPending) {
                    callback.onPageLoaded();
                    loadPending = false;
                }
            }
        });
    }

    public final void enableSlowDraw() {
        BabyPlusLogger.warn("PDF", "calling enableSlowWholeDocumentDraw");
        WebView.enableSlowWholeDocumentDraw();
    }

    public void loadHtml(final String html, final String url) {
        // Set before the load starts so the onPageFinished for this load reports to the callback.
        loadPending = true;
        setInitialScale(100);
        // url is only the base for resolving relative references inside html; the html itself is
        // passed as UTF-8 text.
        loadDataWithBaseURL(url, html, "text/HTML", "UTF-8", null);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCallback(PageLoadCallback callback) {
        this.callback = callback;
    }
}
