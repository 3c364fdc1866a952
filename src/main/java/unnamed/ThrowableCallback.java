package unnamed;

public final class ThrowableCallback extends u13 {

    public final ActionHandler callback;

    public ThrowableCallback(ActionHandler actionHandler) {
        this.callback = actionHandler;
    }

    /**
     * Casts the argument to Throwable, so any other type throws ClassCastException before the
     * callback runs.
     */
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
