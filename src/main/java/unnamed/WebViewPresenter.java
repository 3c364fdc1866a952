package unnamed;

import android.webkit.ValueCallback;

import com.hp.babyplus.baby20.Lifecycle2;

/**
 * Presenter of the web page screen (BabyPlusWebViewController): the loading state the screen sets
 * and the file chooser callback a picked file goes to.
 */
public interface WebViewPresenter extends Lifecycle2 {
    ValueCallback getFilePathCallback();

    void setLoading(boolean loading);

    abstract class DefaultImpls {
        public static void start(WebViewPresenter presenter) {
            Lifecycle2.LifecycleDefaults.startLifecycle(presenter);
        }

        public static void stop(WebViewPresenter presenter) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(presenter);
        }
    }
}
