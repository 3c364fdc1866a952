/*
 * Declares a single handler method. Its companion returns one default provider, built by
 * DefaultProviderFactory when the companion class is initialized.
 */
package unnamed;

public interface Provider {
    Companion COMPANION = Companion.INSTANCE;

    Object handle(ValueHolder valueHolder);

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final Provider DEFAULT_PROVIDER = DefaultProviderFactory.create();

        public final Provider get() {
            return DEFAULT_PROVIDER;
        }
    }
}
