/*
 * Abstract Dagger factory whose static method creates a new CardsFeedAdapter on each call.
 */
package unnamed;

import com.philips.cardsfeed.component.CardsFeedAdapter;
import dagger.internal.Factory;

public abstract class ComponentProvider implements Factory {
    public static CardsFeedAdapter createComponent() {
        return new CardsFeedAdapter();
    }
}
