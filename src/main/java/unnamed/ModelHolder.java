/*
 * Exposes a model as an RxJava Flowable that callers subscribe to.
 */
package unnamed;

public interface ModelHolder {
    io.reactivex.Flowable getModel();
}
