package unnamed;

/**
 * Told by YearBookWebView when the page of its last loadHtml call has finished loading, so the
 * yearbook page can be drawn.
 */
public interface PageLoadCallback {
    void onPageLoaded();
}
