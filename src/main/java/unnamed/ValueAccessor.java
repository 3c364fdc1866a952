package unnamed;

/**
 * Read-write view: adds setValue to the inherited getValue.
 */
public interface ValueAccessor extends ValueSource2 {
    @Override
    Object getValue();

    void setValue(Object value);
}
