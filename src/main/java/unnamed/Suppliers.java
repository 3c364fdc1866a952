/*
 * Ready-made Provider3 instances that return fixed values: shared true, false and empty-string
 * suppliers, plus constantSupplier for any value.
 */
package unnamed;

public abstract class Suppliers {
    public static final Provider3<Boolean> TRUE_SUPPLIER = new Provider3<Boolean>() {
        @Override
        public Boolean get() {
            return true;
        }
    };

    public static final Provider3<Boolean> FALSE_SUPPLIER = new Provider3<Boolean>() {
        @Override
        public Boolean get() {
            return false;
        }
    };

    public static final Provider3<String> EMPTY_STRING_SUPPLIER = new Provider3<String>() {
        @Override
        public String get() {
            return "";
        }
    };

    /**
     * Each call creates a new supplier that returns the same captured reference on every get(),
     * including null.
     */
    public static <T> Provider3<T> constantSupplier(final T value) {
        return new Provider3<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
