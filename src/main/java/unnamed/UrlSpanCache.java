package unnamed;

import android.text.style.URLSpan;

import java.util.Map;
import java.util.WeakHashMap;

public final class UrlSpanCache {

    /**
     * Weak keys let entries disappear once a androidx.compose.ui.text.UrlAnnotation is unreferenced elsewhere; until then each
     * source maps to one span.
     */
    public final WeakHashMap<androidx.compose.ui.text.UrlAnnotation, URLSpan> cache = new WeakHashMap<>();

    public final URLSpan toUrlSpan(androidx.compose.ui.text.UrlAnnotation urlSource) {
        Map<androidx.compose.ui.text.UrlAnnotation, URLSpan> cache = this.cache;
        URLSpan urlSpan = cache.get(urlSource);
        if (urlSpan == null) {
            urlSpan = new URLSpan(urlSource.getUrl());
            cache.put(urlSource, urlSpan);
        }
        return urlSpan;
    }
}
