package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.FacebookSdk;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counts the processed and expected bytes of a request and checks its progress once enough bytes have been processed
 * since the last report or all expected bytes are done.
 */
public final class RequestProgressTracker {

    public long processedBytes;
    public long lastNotifiedBytes;
    public long totalBytes;
    public final Handler callbackHandler;
    public final GraphRequest request;
    public final long notificationThreshold;

    public RequestProgressTracker(Handler callbackHandler, GraphRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.callbackHandler = callbackHandler;
        this.request = request;
        this.notificationThreshold = FacebookSdk.getOnProgressThreshold();
    }

    public final void addProgress(long bytes) {
        processedBytes = processedBytes + bytes;
        // Checks when the threshold has been passed since the last report, or when the expected
        // total is reached. Example: threshold 100, last 0, adds of 60 and 50 trigger at 110. With
        // no total added, every add triggers.
        if (processedBytes >= lastNotifiedBytes + notificationThreshold || processedBytes >= totalBytes) {
            notifyIfNeeded();
        }
    }

    public final void addTotal(long bytes) {
        totalBytes = totalBytes + bytes;
    }

    public final void notifyIfNeeded() {
        if (processedBytes > lastNotifiedBytes) {
            request.o();
            lastNotifiedBytes = processedBytes;
        }
    }
}
