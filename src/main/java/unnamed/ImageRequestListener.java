package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Callbacks for an image load's failure and success, each returning a boolean.
 */
public interface ImageRequestListener {
	
    boolean onLoadFailed(GlideException e, Object model, x66 target, boolean isFirstResource);
    
    boolean onResourceReady(Object resource, Object model, x66 target, DataSource dataSource, boolean isFirstResource);
}
