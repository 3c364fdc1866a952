package unnamed;

public interface DelegatingProperty extends Property, ActionHandler {
    /**
     * Returns the delegate backing this property for the given receiver.
     */
    Object getDelegate(Object receiver);

    DelegatingProperty.Getter getGetter();

    interface Getter extends Property.Getter, ActionHandler {
    }
}
