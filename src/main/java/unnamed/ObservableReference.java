package unnamed;

/**
 * Implementers must supply all three callbacks; none has a default body.
 */
public interface ObservableReference {
    void onResult(androidx.lifecycle.LifecycleOwner result);
    void onSuccess(Object value);
    void onError(Object error);
}
