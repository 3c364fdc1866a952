/*
 * Adapts a loader that works on UrlModel so that it can take http and https Uri models. handles
 * checks the scheme. buildLoadData puts the Uri's string form into a UrlModel and passes width,
 * height and options unchanged to the wrapped loader. The nested Factory gets that wrapped loader,
 * for UrlModel to InputStream, from a ModelData.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps a loader of {@link UrlModel}s so that http and https {@link Uri}s can be loaded with it.
 */
public class UriLoader implements DataLoader {
    /**
     * The comparison is exact and case-sensitive, so "HTTP" does not match. A Uri with no scheme
     * gives null, which this HashSet does not contain, so handles returns false.
     */
    public static final Set SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final DataLoader wrappedLoader;

    public UriLoader(DataLoader wrappedLoader) {
        this.wrappedLoader = wrappedLoader;
    }

    @Override
    public boolean handles(Object model) {
        // Any model that is not a Uri throws ClassCastException here instead of returning false.
        return handlesUri((Uri) model);
    }

    @Override
    public DataLoader.LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        return buildUriLoadData((Uri) model, width, height, options);
    }

    public DataLoader.LoadRequest buildUriLoadData(Uri model, int width, int height, LoadOptions options) {
        // The whole Uri, including its query and fragment, becomes the UrlModel's string.
        return wrappedLoader.buildLoadData(new UrlModel(model.toString()), width, height, options);
    }

    public boolean handlesUri(Uri model) {
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /** The default factory for {@link UriLoader}s. */
    public static class Factory implements DataLoaderFactory {
        @Override
        public DataLoader build(ModelData multiFactory) {
            // Each build asks multiFactory for the loader from UrlModel to InputStream, so the
            // result depends on what that factory has registered.
            return new UriLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
