package unnamed;

public interface DelegatingProperty extends kotlin.reflect.KProperty, ActionHandler {
    /**
     * Returns the delegate backing this property for the given receiver.
     */
    Object getDelegate(Object receiver);

    DelegatingProperty.Getter getGetter();

    interface Getter extends kotlin.reflect.KProperty.Getter, ActionHandler {
    }
}
