/*
 * Exposes an ActivityResultRegistry to callers through one getter method.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryProvider {
    ActivityResultRegistry getActivityResultRegistry();
}
