/*
 * Glide RequestListener redeclaring its two callbacks with raw types; in Glide, returning true
 * means the listener handled the event and the target is not updated.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ImageRequestListener extends RequestListener {
	
    boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);
    
    boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
