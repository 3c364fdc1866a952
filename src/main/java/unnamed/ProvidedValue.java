package unnamed;

public final class ProvidedValue implements kt1  {
    public final Object value;
    /**
     * Shared instance whose get always returns null.
     */
    public static final ProvidedValue EMPTY = new ProvidedValue(null);

    public ProvidedValue(Object value) {
        this.value = value;
    }

    /**
     * Wraps whatever vu4.c returns for the instance.
     */
    public static kt1 of(Object instance) {
        return new ProvidedValue(vu4.c(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return value;
    }

}
