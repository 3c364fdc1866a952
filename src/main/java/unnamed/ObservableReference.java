/*
 * Contract for attaching and detaching listener targets and for tying them to a lifecycle owner.
 */
package unnamed;

public interface ObservableReference {
    void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner);
    void removeListener(Object target);
    void addListener(Object target);
}
