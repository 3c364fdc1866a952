package unnamed;

/**
 * Implementers must supply all three callbacks; none has a default body.
 */
public interface ResultListener2 {
    void onResult(androidx.lifecycle.LifecycleOwner result);
    void onSuccess(Object value);
    void onError(Object error);
}
