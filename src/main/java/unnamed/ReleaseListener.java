/*
 * Callback given a SharedReference and Throwable, plus a cleanup-needed query.
 */
package unnamed;

import com.facebook.common.references.SharedReference;

public interface ReleaseListener {

    void onRelease(SharedReference reference, Throwable th);

    boolean requiresCleanup();

}
