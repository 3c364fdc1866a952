package unnamed;

public interface SetterHolder extends ValueReader, ValueWriter {

    public abstract Setter getSetter();

    /**
     * Adds no members of its own. It only joins ValueObserver and ActionHandler.
     */
    public static interface Setter extends ValueObserver, ActionHandler {

    }
}
