/*
 * Holds a ViewDataBinding weakly, registered with a reference queue, together with an observed
 * value and an ObservableReference that adds and removes listeners on that value. setValue swaps
 * the observed object, and unregister detaches it. getBinding also detaches it once the binding
 * has been collected, so the listener is released when the binding is gone. setLifecycleOwner
 * forwards straight to the ObservableReference.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class BindingWeakReference extends WeakReference<ViewDataBinding> {
    public final ObservableReference listener;
    public final int localFieldId;
    public Object value;

    public BindingWeakReference(ViewDataBinding binding, int localFieldId, ObservableReference listener, ReferenceQueue referenceQueue) {
        super(binding, referenceQueue);
        this.localFieldId = localFieldId;
        this.listener = listener;
    }

    public ViewDataBinding getBinding() {
        ViewDataBinding binding = get();
        if (binding == null) {
            unregister();
        }
        return binding;
    }

    public Object getValue() {
        return this.value;
    }

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner screen) {
        this.listener.setLifecycleOwner(screen);
    }

    /**
     * The old value is released through removeListener before the new one is stored. Only a non-null
     * new value is passed to addListener.
     */
    public void setValue(Object newValue) {
        unregister();
        this.value = newValue;
        Object obj = this.value;
        if (obj != null) {
            this.listener.addListener(obj);
        }
    }

    /**
     * Returns true only if a value was held and passed to removeListener. The value is cleared
     * either way, so a second call returns false.
     */
    public boolean unregister() {
        Object obj = this.value;
        boolean z = false;
        if (obj != null) {
            this.listener.removeListener(obj);
            z = true;
        }
        this.value = null;
        return z;
    }
}
