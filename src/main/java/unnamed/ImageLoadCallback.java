/*
 * Callback for a Glide load: it supplies the model being loaded and receives either the
 * GlideException on failure or the resource with its data source on success.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadCallback {
    Object getModel();

    void onLoadFailed(GlideException glideException);

    void onResourceReady(com.bumptech.glide.load.engine.Resource resource, DataSource dataSource);
}
