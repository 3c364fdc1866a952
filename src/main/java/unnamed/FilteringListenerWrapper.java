/*
 * Wraps another Producer so that its consumer hears only when the work ends. The wrapper reports
 * through onProgress instead of onNewResult.
 */
package unnamed;

public class FilteringListenerWrapper implements Producer {
    public final Producer delegate;

    public FilteringListenerWrapper(Producer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(ProgressCallback consumer, ProducerContext context) {
        // Forwards only the final status, without a result
        BaseConsumer consumerWrapper = new BaseConsumer(consumer) {
            @Override
            public void onNewResult(Object result, int status) {
                if (Status.isLast(status)) {
                    getConsumer().onProgress(null, status);
                }
            }
        };
        // The delegate only ever sees the wrapper, never the caller's consumer, so every result
        // passes through the filter above.
        this.delegate.dispatch(consumerWrapper, context);
    }
}
