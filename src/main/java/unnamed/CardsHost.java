package unnamed;

import com.philips.cardsfeed.component.model.CardSequence;
import com.philips.cardsfeed.component.model.Feed;
import com.philips.cardsfeed.component.model.PersonalizationLookup;

import org.joda.time.DateTime;

import java.util.List;

/**
 * What the card feed needs from the app (DynamicFeedProvider): the feed layout, the day the
 * feed starts, the card providers, the stored impressions and feed hash, a logger and a way to
 * ask for a refresh.
 */
public interface CardsHost {
    int getFeedVersion();

    DynamicFeedLogger createLogger();

    void postRefreshEvent();

    int getStartOffsetDays();

    DateTime getStartDate();

    PersonalizationLookup getPersonalizationLookup();

    CardProviderFacade getCardProviderFacade();

    Feed selectMatchingFeed(List<Feed> feeds);

    String getLastFeedHash();

    void recordFeedSeen(String cardsFeedHash, CardSequence cardSequence);

    List<CardPlacement> getCardProviderItems();

    FeedContent loadFeedConfig(FeedConfig feedConfig);

    // The same members under the names the feed component calls them.
    default String getHash() {
        return getLastFeedHash();
    }

    default void saveSequence(String cardsFeedHash, CardSequence cardSequence) {
        recordFeedSeen(cardsFeedHash, cardSequence);
    }

    default DynamicFeedLogger getLogger() {
        return createLogger();
    }

    default DateTime getReferenceDate() {
        return getStartDate();
    }

    default void notifyDataChanged() {
        postRefreshEvent();
    }

    default Feed findBestMatchingFeed(List<Feed> feeds) {
        return selectMatchingFeed(feeds);
    }

    default CardProviderFacade getCardsRepository() {
        return getCardProviderFacade();
    }

    /** How long a card must stay in view to count as seen, in ms; null leaves the impression manager's own. */
    default Integer getImpressionDuration() {
        return null;
    }
}
