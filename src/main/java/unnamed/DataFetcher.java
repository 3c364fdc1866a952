/*
 * Contract for loading data of one type at a given priority and reporting the result or failure to
 * a callback.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {

    interface Callback<T> {

        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void load(Priority priority, Callback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
