package unnamed;

import java.util.Map;

/**
 * Fetches changed CMS content (CmsModule.syncRemoteContent): per card type, the cards updated
 * since that type's last sync, and the topics updated since theirs. The fetch manager runs the
 * fetches and stores what comes back.
 */
public final class RemoteContentRepository {
    /** The first range of a fetch; CmsFetchExecutor schedules the ranges after it. */
    private static final int FIRST = 1;
    private static final int LAST = 50;

    private final CmsFetchManager fetchManager;
    private final SyncTimestampStore preferences;

    public RemoteContentRepository(CmsFetchManager fetchManager, SyncTimestampStore preferences) {
        this.fetchManager = fetchManager;
        this.preferences = preferences;
    }

    public void syncEntry(Map.Entry<String, LiveCardList> entry, LiveCardList cardState) {
        String cardType = entry.getKey();
        GlobalCardFetcher fetcher = fetchManager.getCmsFactory()
                .createCardWithDate(cardType, new IntRange(FIRST, LAST), preferences.getLastUpdated(cardType));
        fetchManager.submitCardFetch(fetcher, entry.getValue(), cardState);
    }

    public void syncTopics() {
        fetchManager.submitTopicsFetch(fetchManager.getCmsFactory()
                .createRangeCard(new IntRange(FIRST, LAST), preferences.getLastUpdatedTopics()));
    }
}
