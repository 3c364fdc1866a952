package unnamed;

import com.philips.cardsfeed.component.CardsFeedAdapter;

public abstract class ComponentProvider implements Provider2 {
    /**
     * Builds a new adapter on every call; nothing is cached.
     */
    public static CardsFeedAdapter createComponent() {
        return new CardsFeedAdapter();
    }
}
