/*
 * Wraps an output stream and counts every byte written while a request batch is serialized. Each
 * write goes to the underlying stream first; advanceProgress then credits the bytes to the tracker
 * of the request set by setCurrentRequest and decides whether to report. The stream owner calls
 * setCurrentRequest as it moves from one request to the next. close notifies each tracker and
 * sends a final report.
 */
package unnamed;

import com.facebook.GraphRequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.facebook.FacebookSdk;
import kotlin.jvm.internal.Intrinsics;

/**
 * OutputStream used to track the progress made on each request as it is serialized to the
 * given OutputStream.
 */
public final class ProgressOutputStream extends FilterOutputStream implements RequestProgressSink {
    public final RequestBatch requests;
    public final Map progressMap;
    /**
     * Total expected byte count; reaching it forces a report even when the threshold has not been
     * crossed.
     */
    public final long maxProgress;
    /**
     * Minimum growth in bytesWritten between reports, read from the SDK when the stream is built.
     */
    public final long reportThreshold;
    public long bytesWritten;
    public long lastReportedBytes;
    public RequestProgressTracker progressListener;

    public ProgressOutputStream(OutputStream out, RequestBatch requests, Map progressMap, long maxProgress) {
        super(out);
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(requests, "requests");
        Intrinsics.checkNotNullParameter(progressMap, "progressMap");
        this.requests = requests;
        this.progressMap = progressMap;
        this.maxProgress = maxProgress;
        this.reportThreshold = FacebookSdk.getOnProgressThreshold();
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.out.write(buffer);
        this.advanceProgress((long)buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.out.write(buffer, offset, length);
        this.advanceProgress((long)length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.out.write(oneByte);
        this.advanceProgress(1L);
    }

    private final void advanceProgress(long n) {
        RequestProgressTracker localProgressListener = this.progressListener;
        if (localProgressListener != null) {
            localProgressListener.addProgress(n);
        }

        this.bytesWritten += n;
        // For example, with threshold 100 and the last report at 0, writes of 60 and 50 bytes
        // report once, at 110. The maxProgress check makes sure the final bytes are reported.
        if (this.bytesWritten >= this.lastReportedBytes + this.reportThreshold || this.bytesWritten >= this.maxProgress) {
            this.reportProgress();
        }

    }

    @Override
    public void setCurrentRequest(GraphRequest request) {
        // A null request, or one absent from progressMap, clears the listener, so later bytes
        // count toward the total but toward no request's tracker.
        Object value = request != null ? this.progressMap.get(request) : null;
        this.progressListener = (RequestProgressTracker)value;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Trackers are notified after the underlying stream is closed, and then a final report
        // covers any bytes written since the previous one.
        Iterator<RequestProgressTracker> trackers = ((Collection<RequestProgressTracker>) this.progressMap.values()).iterator();
        while(trackers.hasNext()) {
            trackers.next().notifyIfNeeded();
        }

        this.reportProgress();
    }

    public final void reportProgress() {
        // Acts only when bytes arrived since the last report, so a repeated call, such as the one
        // from close, does not report twice.
        if (this.bytesWritten > this.lastReportedBytes) {
            Iterator<RequestBatch.RequestBatchItem> callbackCursor = ((List<RequestBatch.RequestBatchItem>) this.requests.getCallbacks()).iterator();
            while(callbackCursor.hasNext()) {
                RequestBatch.RequestBatchItem requestBatchItem = callbackCursor.next();
            }

            this.lastReportedBytes = this.bytesWritten;
        }

    }
}
