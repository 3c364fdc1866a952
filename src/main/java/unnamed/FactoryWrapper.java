/*
 * Sits between a ResultProducer and its consumer: produce wraps the consumer in an adapter and
 * hands it to the delegate along with the same context.
 */
package unnamed;

/**
 * Wraps a producer and prepares each non-null result before passing it on.
 */
public class FactoryWrapper implements ResultProducer {

    public final ResultProducer delegate;

    public FactoryWrapper(ResultProducer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void produce(ProgressCallback consumer, RequestContext context) {
        ResultCallbackAdapter callback = new ResultCallbackAdapter(consumer);
        delegate.produce(callback, context);
    }

    public static class ResultCallbackAdapter extends DelegatingCallback {

        public ResultCallbackAdapter(ProgressCallback consumer) {
            super(consumer);
        }

        @Override
        public void handleResult(Object ref, int status) {
            // Each object the delegate reports is cast to ImageResult here before notifyResult
            // handles it.
            this.notifyResult((ImageResult) ref, status);
        }

        public void notifyResult(ImageResult newResult, int status) {

            // A null result is forwarded with its status and nothing is prepared.
            if (newResult == null) {
                getDelegate().deliverResult(null, status);
            } else {
                // prepare runs only when isPrepared reports false; the status is passed through
                // unchanged either way.
                if (!ImageResult.isPrepared(newResult)){
                    newResult.prepare();
                }
                getDelegate().deliverResult(newResult, status);
            }
        }
    }
}
