package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds the application's lifecycle-aware provider weakly, so the holder does not keep it alive.
 */
public final class CardProviderHolder {
    public static final Companion Companion = new Companion();
    private static WeakReference<CardProvider> provider = new WeakReference<>(null);

    public static final class Companion {
        private Companion() {
        }

        public void setProvider(WeakReference<CardProvider> value) {
            provider = value;
        }

        public WeakReference<CardProvider> getProvider() {
            return provider;
        }
    }
}
