package unnamed;

/** The sync component's single binding: the sync preferences for the provider's context. */
public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static SyncPrefs createComponent(ViewFactoryProvider provider) {
        return provider.createFactory();
    }
}
