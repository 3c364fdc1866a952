/*
 * Returns a new, empty DeletionRequest.Builder from the ad services measurement API on each call.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequests
{
    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
