/*
 * Ties a RequestExecutor to a ResponseHandler. The handler is attached to the executor first, then
 * a callback forwards items, failures and completion to the matching handler methods. The returned
 * Subscription holds the executor and that callback.
 */
package unnamed;

public abstract class SubscriptionFactory {
    public static Subscription createSubscription(final RequestExecutor requestExecutor, final ResponseHandler responseHandler) {
        responseHandler.attach(requestExecutor);
        // Each callback casts its value to ResponseItem, so a value of any other type throws
        // ClassCastException.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onItem(Object val) {
                responseHandler.handleItem((ResponseItem) val);
            }

            @Override
            public void onFailure(Object val) {
                responseHandler.handleFailure((ResponseItem) val);
            }

            @Override
            public void onDone(Object val) {
                responseHandler.handleDone((ResponseItem) val);
            }
        };
        return new Subscription(requestExecutor, callback);
    }
}
