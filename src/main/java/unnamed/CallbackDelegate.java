/*
 * Forwards each event it receives, unchanged, to the wrapped handler, adapting an EventHandler to
 * the EventCallbackBase type.
 */
package unnamed;

public final class CallbackDelegate extends EventCallbackBase {
    public final EventHandler delegate;

    public CallbackDelegate(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(CallbackEvent event) {
        this.delegate.handle(event);
    }

}
