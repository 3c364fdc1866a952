/*
 * Wraps a one-argument function as a throwable handler: invoke casts its argument to Throwable and
 * passes it through q to the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ThrowableCallback extends u13 {

    public final Function1 callback;

    public ThrowableCallback(Function1 actionHandler) {
        this.callback = actionHandler;
    }

    @Override
    public Object invoke(Object cause) {
        q((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void q(Throwable th) {
        this.callback.invoke(th);
    }
}
