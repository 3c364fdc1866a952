package unnamed;

import android.webkit.URLUtil;

/** Which ad links keep their form: only web links get the ad's link parameters, the app's own deep links do not. */
public final class LinkFilter {
    private LinkFilter() {
    }

    public static boolean isExempt(String link) {
        return !URLUtil.isHttpUrl(link) && !URLUtil.isHttpsUrl(link);
    }
}
