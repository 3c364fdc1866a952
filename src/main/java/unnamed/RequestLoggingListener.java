/*
 * Records the lifecycle of image requests into a RequestTracker, stamping times from the injected
 * Clock. Start sets the start time, while success, failure and cancellation set the end time.
 * Every callback stores the request id, and all but cancellation also store the request and the
 * prefetch flag.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public class RequestLoggingListener extends BaseRequestListener {
  public final Clock clock;

  public final RequestTracker tracker;

  public RequestLoggingListener(Clock clock, RequestTracker tracker) {
    this.clock = clock;
    this.tracker = tracker;
  }

  @Override
  public void onRequestStart(
      ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
    // The clock is read first, so the start time is taken before any other tracker field is set.
    tracker.setRequestStartTime(clock.now());
    tracker.setImageRequest(request);
    tracker.setCallerContext(callerContext);
    tracker.setRequestId(requestId);
    tracker.setRequiresExtraMap(isPrefetch);
  }

  @Override
  public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
    tracker.setRequestEndTime(clock.now());
    tracker.setImageRequest(request);
    tracker.setRequestId(requestId);
    tracker.setRequiresExtraMap(isPrefetch);
  }

  @Override
  public void onRequestFailure(
      ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    tracker.setRequestEndTime(clock.now());
    tracker.setImageRequest(request);
    tracker.setRequestId(requestId);
    tracker.setRequiresExtraMap(isPrefetch);
  }

  @Override
  public void onRequestCancellation(String requestId) {
    // Cancellation carries no ImageRequest or prefetch flag, so only the end time and the id are
    // recorded.
    tracker.setRequestEndTime(clock.now());
    tracker.setRequestId(requestId);
  }
}
