/*
 * Card-feed component whose apply step installs a default adapter on the manager. The adapter
 * comes from ComponentProvider and gets a new CardViewHolderFactory as its card listener.
 * Instances carry no state, so every apply call builds a fresh adapter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Decorator implements CardsFeedComponent {

    /**
     * The token argument is ignored; this constructor only delegates to the builder constructor.
     */
    public Decorator(Builder builder, DefaultConstructorMarker token) {
        this(builder);
    }

    public Decorator(Builder builder) {
    }

    /**
     * Passes null as the token, which the Builder constructor ignores.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public void apply(final CardsFeedManager manager) {
        decorate(manager);
    }

    /**
     * Each call creates and configures a new adapter, so no adapter is shared between managers.
     */
    public final com.philips.cardsfeed.component.CardsFeedAdapter createDefaultConfig() {
        return configure(ComponentProvider.createComponent());
    }

    public final com.philips.cardsfeed.component.CardsFeedAdapter configure(com.philips.cardsfeed.component.CardsFeedAdapter feedAdapter) {
        CardComponentBinder.setCardListener(feedAdapter, new CardViewHolderFactory());
        return feedAdapter;
    }

    /**
     * Replaces the manager's component with a freshly configured default adapter and returns the
     * same manager for chaining.
     */
    public final CardsFeedManager decorate(final CardsFeedManager manager) {
        CardComponentSetter.setComponent(manager, createDefaultConfig());
        return manager;
    }

    public static final class Builder {
        public Builder(DefaultConstructorMarker token) {
            this();
        }

        public Builder() {
        }

        /**
         * The builder holds no settings, so every build returns an equivalent Decorator.
         */
        public CardsFeedComponent build() {
            return new Decorator(this, null);
        }
    }
}
