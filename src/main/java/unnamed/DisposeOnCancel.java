/*
 * Handler that disposes the wrapped handle when invoked: invoke casts its argument to Throwable
 * and passes it to onCancel, which ignores it and calls dispose, then returns Unit.
 */
package unnamed;

public final class DisposeOnCancel extends BaseModel {
    public final DisposableHandle disposable;

    public DisposeOnCancel(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancel(Throwable it) {
        this.disposable.dispose();
    }

    @Override
    public Object invoke(Object args) {
        this.onCancel((Throwable)args);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.disposable + "]";
    }
}
