/*
 * Exposes two view-tag resource ids from the app's R class as static int constants.
 */
package unnamed;

import com.hp.babyapp.R;

public abstract class PoolingContainerTags {
    public static final int is_pooling_container_tag = R.id.is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag = R.id.pooling_container_listener_holder_tag;
}
