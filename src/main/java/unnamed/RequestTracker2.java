package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker2 {
    // Tracked requests, held weakly.
    public final Set requests = Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());
    // Requests to be restarted when resumed.
    public final List pendingRequests = new ArrayList<Request2>();

    /**
     * While set, runRequest queues new requests in pendingRequests instead of starting them;
     * resumeRequests clears it.
     */
    public boolean isPaused;

    /**
     * Starts tracking the given request.
     */
    public void runRequest(Request2 request) {
        requests.add(request);

        if (!isPaused) {
            request.j();
        } else {
            // Ensure the request will be restarted in onResume.
            request.clear();
            Log.isLoggable("RequestTracker", Log.VERBOSE);
            // This strong reference keeps a paused request from being dropped from the weakly held
            // set before it is resumed.
            pendingRequests.add(request);
        }
    }

    /**
     * Stops tracking the given request and clears it, and returns {@code true} if the
     * request was removed or if the request was null and {@code false} otherwise.
     *
     * @param request The request.
     */
    public boolean removeRequest(Request2 request) {
        // A null request counts as removed, so true is returned.
        if (request == null) {
            return true;
        }
        // A request can be in both collections, so each removal must run whatever the other
        // returned.
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /**
     * Pauses any in progress requests.
     */
    public void pauseRunningRequests() {
        isPaused = true;
        for (Request2 request : (List<Request2>) ListUtils.i(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Stops any in progress requests and clears any completed requests.
     */
    public void pauseAllRequests() {
        isPaused = true;
        for (Request2 request : (List<Request2>) ListUtils.i(requests)) {
            if (request.isRunning() || request.g()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Starts any not yet completed or failed requests.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request2 request : (List<Request2>) ListUtils.i(requests)) {
            if (!request.g() && !request.isRunning()) {
                request.j();
            }
        }
        // Every pending entry was first added to requests, so the loop above has already covered
        // it.
        pendingRequests.clear();
    }

    /**
     * Cancels all requests and clears their resources.
     */
    public void clearRequests() {
        for (Request2 request : (List<Request2>) ListUtils.i(requests)) {
            // removeRequest also drops the request from pendingRequests and clears it.
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Restarts failed requests and cancels and restarts in progress requests.
     */
    public void restartRequests() {
        for (Request2 request : (List<Request2>) ListUtils.i(requests)) {
            if (!request.g() && !request.e()) {
                request.clear();
                // While paused, cleared requests wait in pendingRequests for resumeRequests.
                if (!isPaused) {
                    request.j();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
