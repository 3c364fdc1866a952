package unnamed;

/**
 * Immutable pairing of an EventBus owner with a value. Neither field is checked for null.
 */
public final class TaggedValue2 {
    public final EventBus owner;
    public final Object value;

    public TaggedValue2(EventBus owner, Object obj) {
        this.owner = owner;
        this.value = obj;
    }
}
