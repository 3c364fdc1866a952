/*
 * Writes a CardsFeedAdapter into a CardsFeedManager's cardsAdapter field, with no checks.
 */
package unnamed;

import com.philips.cardsfeed.component.CardsFeedAdapter;

public abstract class CardComponentSetter {
    public static void setComponent(CardsFeedManager container, CardsFeedAdapter component) {
        container.cardsAdapter = component;
    }
}
