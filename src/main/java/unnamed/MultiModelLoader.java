/*
 * Combines several Glide model loaders into one. buildLoadData asks each loader that handles the
 * model for load data and wraps all resulting fetchers in a MultiFetcher. That fetcher tries them
 * in list order, moving on when one fails or delivers null, and collects each failure in a list
 * taken from the shared pool. When the last fetcher fails, the caller's callback receives one
 * GlideException holding a copy of the collected failures. start() returns the list to the pool
 * and starts every fetcher.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader implements ModelLoader {

    public final List modelLoaders;

    public final Pool pool;

    public MultiModelLoader(List modelLoaders, Pool pool) {
        this.modelLoaders = modelLoaders;
        this.pool = pool;
    }

    // Collects the fetchers of every loader that handles the model; the key of the last one wins
    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        // Example: loaders A (handles, key kA), B (does not handle) and C (handles, key kC) yield
        // fetchers [A's, C's] under key kC; a handling loader that returns null load data adds
        // nothing.
        int size = modelLoaders.size();
        List list = new ArrayList(size);
        Key key = null;
        for (int i = 0; i < size; i++) {
            ModelLoader modelloader = (ModelLoader) modelLoaders.get(i);
            if (modelloader.handles(model)) {
                ModelLoader.LoadData loadData = modelloader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    key = loadData.sourceKey;
                    list.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader produced load data, so no fetcher exists for this model.
        if (!list.isEmpty() && key != null) {
            return new ModelLoader.LoadData(key, new MultiFetcher(list, pool));
        }
        return null;
    }

    /**
     * True as soon as one loader accepts the model; no data is built here, so this can be true
     * while buildLoadData still returns null.
     */
    @Override
    public boolean handles(Object model)
    {
        for (Iterator iterator = modelLoaders.iterator(); iterator.hasNext();)
        {
            if (((ModelLoader)iterator.next()).handles(model))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder("MultiModelLoader{modelLoaders=")).append(Arrays.toString(modelLoaders.toArray())).append('}').toString();
    }

    public static class MultiFetcher implements DataFetcher, DataFetcher.Callback {

        public final List fetchers;
        public final Pool pool;

        public MultiFetcher(List fetchers, Pool pool) {
            this.pool = pool;
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            index = 0;
        }

        /**
         * Null data counts as a miss: no exception is recorded and the next fetcher is tried.
         */
        @Override
        public void onDataReady(Object obj)
        {
            if (obj != null)
            {
                callback.onDataReady(obj);
                return;
            } else
            {
                startNextOrFail();
                return;
            }
        }

        @Override
        public Class getDataClass() {
            // Taken from the first fetcher even when a later one supplies the data; buildLoadData
            // only creates this fetcher with at least one element, so index 0 exists.
            return ((DataFetcher) fetchers.get(0)).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return ((DataFetcher) fetchers.get(0)).getDataSource();
        }

        /**
         * Stores priority and callback so startNextOrFail can rerun this method for the next
         * index, then starts the fetcher at index with this object as its callback. The
         * isCancelled check afterwards forwards a cancel that arrived while that fetcher was
         * starting to all fetchers.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.Callback callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = (List)pool.acquire();
            ((DataFetcher) fetchers.get(index)).loadData(priority, this);
            if (isCancelled) {
                cancel();
            }
        }

        /**
         * Records the failure, then either falls back to the next fetcher or reports the combined
         * failure.
         */
        @Override
        public void onLoadFailed(Exception exception) {
            ((List) Preconditions.checkNotNull(exceptions)).add(exception);
            startNextOrFail();
        }

        // Moves on to the next fetcher, or reports all collected failures once none is left
        public final void startNextOrFail()
        {
            // Once cancelled, this path starts no further fetcher and reports nothing to the
            // caller's callback.
            if (isCancelled) {
                return;
            }
            // With three fetchers, failures at index 0 and 1 move on to 1 and 2; a failure at
            // index 2 ends the search with a GlideException.
            if (index < fetchers.size() - 1) {
                index = index + 1;
                loadData(priority, callback);
                return;
            } else
            {
                Preconditions.checkNotNull(exceptions);
                // A copy is passed so the exception keeps its causes after start() hands the
                // pooled list back for reuse.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(exceptions)));
                return;
            }
        }

        @Override
        public void cancel() {
            // The flag is set first so a failure reported while cancelling does not start another
            // fetcher; every fetcher is cancelled, not only the current one.
            isCancelled = true;
            java.util.Iterator iterator = fetchers.iterator();
            while (iterator.hasNext())
            {
                ((DataFetcher)iterator.next()).cancel();
            }
        }

        @Override
        public void start() {
            // Releases the pooled list only if one was acquired, and clears the field so it cannot
            // be released twice.
            if (exceptions != null) {
                pool.release(exceptions);
            }
            exceptions = null;
            DataFetcher dataFetcher;
            for (Iterator iterator = fetchers.iterator(); iterator.hasNext(); dataFetcher.start()) {
                dataFetcher = (DataFetcher)iterator.next();
            }
        }

        /**
         * callback and priority are set by loadData and reused by startNextOrFail; index is the
         * fetcher now being tried.
         */
        public DataFetcher.Callback callback;
        public boolean isCancelled;
        public int index;
        public List exceptions;
        public Priority priority;
    }
}
