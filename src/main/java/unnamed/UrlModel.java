/*
 * Identifies a resource by a URL string or URL object together with a header set, for use as a
 * cache key. getCacheKey yields whichever form is present; the digest bytes, the escaped string,
 * the parsed URL and the hash code are each computed on first use and kept. equals and hashCode
 * both use the cache key and the headers.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * URL with headers, used as a cache key.
 */
public class UrlModel implements FileKey {
    public final String stringUrl;
    public final URL url;
    public final HeaderSet headers;
    public String encodedUrl;
    public volatile byte[] cacheKeyBytes;
    public int hashCodeCache;
    public URL cachedUrl;

    public UrlModel(URL url) {
        this(url, HeaderSet.DEFAULT);
    }

    public UrlModel(String url) {
        this(url, HeaderSet.DEFAULT);
    }

    public UrlModel(URL url, HeaderSet headers) {
        // Each constructor sets exactly one of url and stringUrl and leaves the other null;
        // getCacheKey picks whichever is present.
        this.url = (URL) Require.nonNull(url);
        stringUrl = null;
        this.headers = (HeaderSet) Require.nonNull(headers);
    }

    public UrlModel(String url, HeaderSet headers) {
        this.url = null;
        stringUrl = Require.nonEmpty(url);
        this.headers = (HeaderSet) Require.nonNull(headers);
    }

    @Override
    public void updateDiskCacheKey( MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    public String getCacheKey() {
        return stringUrl != null ? stringUrl : ((URL) Require.nonNull(url)).toString();
    }

    public final byte[] getCacheKeyBytes() {
        if (cacheKeyBytes == null) {
            // The bytes are computed once from getCacheKey and then reused. The field is volatile,
            // so other threads see the assigned array, and concurrent first calls would each
            // compute equal bytes.
            cacheKeyBytes = getCacheKey().getBytes(CHARSET);
        }
        return cacheKeyBytes;
    }

    public Map getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals( Object o) {
        if (o instanceof UrlModel) {
            UrlModel other =  (UrlModel) o;
            // Headers count as well: the same URL with different headers gives unequal keys.
            return getCacheKey().equals(other.getCacheKey()) && headers.equals( other.headers);
        }
        return false;
    }

    public final String getSafeStringUrl() {
        if (TextUtils.isEmpty(encodedUrl)) {
            String unsafeStringUrl =
                    TextUtils.isEmpty(stringUrl) ? ((URL) Require.nonNull(url)).toString() : stringUrl;
            encodedUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return encodedUrl;
    }

    public final URL toUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            cachedUrl = new URL(getSafeStringUrl());
        }
        return cachedUrl;
    }

    public URL getUrl() throws MalformedURLException {
        return toUrl();
    }

    @Override
    public int hashCode() {
        // 0 means the hash has not been computed yet, so a key whose combined hash really is 0 is
        // recomputed on every call.
        if (hashCodeCache == 0) {
            hashCodeCache = getCacheKey().hashCode();
            hashCodeCache = 31 * hashCodeCache + headers.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }
}
