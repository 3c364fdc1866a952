package unnamed;

/** The contract view of the web page screen; WebViewFragment is its own view. */
public interface WebViewView extends ChartBase {
}
