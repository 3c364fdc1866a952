/*
 * Turns file Uris that point into the app's bundled assets into load requests. handles accepts a
 * Uri whose scheme is file and whose first path segment is android_asset. buildLoadData then
 * strips the fixed prefix and asks the fetcher factory for a fetcher on the remaining relative
 * path. Each of the two nested factories builds a loader that uses the factory itself as its
 * fetcher source, so they differ only in the kind of fetcher produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Loads data for Android asset Uris (file:///android_asset/...).
 */
public class AssetUriLoader implements ModelLoader {
    /**
     * Evaluates to 22, the prefix's character count, so a Uri ending in android_asset/img/a.png
     * yields the path img/a.png.
     */
    public static final int ASSET_PATH_PREFIX_LENGTH = "file:///android_asset/".length();
    public final AssetManager assetManager;
    public final AssetFetcherFactory fetcherFactory;

    /**
     * Builds the fetcher for a path inside the assets.
     */
    public interface AssetFetcherFactory {
        DataFetcher buildFetcher(AssetManager assetManager, String path);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    @Override
    public boolean handles(Object model) {
        // The model is cast to Uri, so any other model type throws ClassCastException instead of
        // returning false.
        return isAssetUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height,
                                              LoadOptions options) {
        return buildAssetLoadData((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData buildAssetLoadData(Uri uri, int width, int height,
                                                   LoadOptions options) {
        String assetPath = uri.toString().substring(ASSET_PATH_PREFIX_LENGTH);
        // The cache key wraps the full Uri, while the fetcher receives only the relative asset
        // path.
        return new ModelLoader.LoadData(new UriObjectKey(uri), fetcherFactory.buildFetcher(assetManager, assetPath));
    }

    public boolean isAssetUri(Uri uri) {
        // The empty-segments test must come before get(0), which would otherwise throw on a file
        // Uri with an empty path. A file Uri whose first segment is sdcard passes the scheme test
        // but fails the last one.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory whose fetchers are {@link AssetStreamFetcher}s.
     */
    public static class AssetStreamFactory implements ModelLoaderFactory, AssetFetcherFactory {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader build(ModelData data) {
            // Passing this as the fetcher factory is what gives the loader stream fetchers.
            return new AssetUriLoader(assetManager, this);
        }

        @Override
        public DataFetcher buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }
    }

    /**
     * Factory whose fetchers are {@link AssetFileDescriptorFetcher}s.
     */
    public static class AssetFileDescriptorFactory implements ModelLoaderFactory, AssetFetcherFactory {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader build(ModelData data) {
            // Same wiring as the stream factory, but buildFetcher below makes file-descriptor
            // fetchers.
            return new AssetUriLoader(assetManager, this);
        }

        @Override
        public DataFetcher buildFetcher(AssetManager assetManager, String path) {
            return new AssetFileDescriptorFetcher(assetManager, path);
        }
    }
}
