/*
 * Routes content fetch tasks to executors kept per key, and database caching tasks to a separate
 * executor. The constructor builds one CmsFetchExecutor for each key of the dependency's content
 * map, plus one for the topics key when the topic map has one. All of them share this manager, the
 * sync timestamp store and the error callback. submitCardFetch finds the executor by the fetcher's
 * card type, attaches the two live lists as a progress listener, then runs the fetcher on it.
 * submitTopicsFetch finds its executor by the topics key. An exception during submission goes to
 * the dependency's error callback instead of propagating, and a task whose key has no executor is
 * dropped without notice.
 */
package unnamed;

import com.hp.babyplus.injections.ICMSDependency;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CmsFetchManager {

    public final CardFactory cmsFactory;

    public final CardFactory getCmsFactory() {
        return this.cmsFactory;
    }

    public HashMap fetcherMap;

    public ThreadPoolExecutor cacheExecutor;
    public final ICMSDependency dependency;
    public final CmsLocaleResolver localeManager;
    public final SyncTimestampStore preferencesManager;

    public final void submitCardFetch(GlobalCardFetcher globalCardFetcher, LiveCardList liveDataForCardType, LiveCardList liveDataForStatus) {
        Intrinsics.checkNotNullParameter(globalCardFetcher, "globalCardFetcher");
        Intrinsics.checkNotNullParameter(liveDataForCardType, "liveDataForCardType");
        Intrinsics.checkNotNullParameter(liveDataForStatus, "liveDataForStatus");

        try {
            // The listener is set before execute, so the pair of live lists is in place when the
            // fetcher starts running. A card type with no map entry skips both steps without an
            // error.
            CmsFetchExecutor fetchExecutor = (CmsFetchExecutor) this.fetcherMap.get(globalCardFetcher.getCardType());
            if (fetchExecutor != null) {
                // The pair holds the status list first and the card-type list second, the reverse
                // of the parameter order.
                fetchExecutor.setProgressListener(new Pair(liveDataForStatus, liveDataForCardType));
            }

            Executor executor;
            if ((executor = (CmsFetchExecutor) this.fetcherMap.get(globalCardFetcher.getCardType())) != null) {
                executor.execute(globalCardFetcher);
            }
        } catch (Exception exception) {
            this.dependency.getErrorCallback().onError("Error while submitting task", exception);
        }

    }

    public final void submitTopicsFetch(TopicsFetcher topicsFetcher) {
        Intrinsics.checkNotNullParameter(topicsFetcher, "topicsFetcher");

        try {
            // The lookup uses the value the topic map holds for TOPICS, the same key the
            // constructor used. If that value is null, the constructor created no topics executor,
            // so the task is not run.
            String topicsKey = (String) this.dependency.getTopicMap().get(ICMSDependency.ContentType.TOPICS);
            Executor executor;
            if ((executor = (CmsFetchExecutor) this.fetcherMap.get(topicsKey)) != null) {
                executor.execute(topicsFetcher);
            }
        } catch (Exception exception) {
            this.dependency.getErrorCallback().onError("Error while submitting task", exception);
        }

    }

    public final void cacheInDb(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "cacheInDBTask");

        try {
            // cacheExecutor is a public, non-final field, so it is read into a local once and
            // null-checked before use.
            ThreadPoolExecutor executor = this.cacheExecutor;
            if (executor != null) {
                executor.execute(runnable);
            }
        } catch (Exception exception) {
            String message = "Error while executing task cacheInDBExecutor ";
            this.dependency.getErrorCallback().onError(message, exception);
        }
    }

    public CmsFetchManager(CardFactory cmsFactory, ICMSDependency dependency, CmsCardStore contentDatabaseManager, CmsLocaleResolver localeManager, SyncTimestampStore preferencesManager) {
        Intrinsics.checkNotNullParameter(cmsFactory, "cmsFactory");
        Intrinsics.checkNotNullParameter(dependency, "iCMSDependency");
        Intrinsics.checkNotNullParameter(contentDatabaseManager, "contentDatabaseManager");
        Intrinsics.checkNotNullParameter(localeManager, "cmsLocaleManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "cmsPreferencesManager");

        this.cmsFactory = cmsFactory;
        this.dependency = dependency;
        this.localeManager = localeManager;
        this.preferencesManager = preferencesManager;


        // The initial capacity is the content map's size. The map ends up with one entry per
        // content key, plus a topics entry when the topic map has one.
        this.fetcherMap = new HashMap(dependency.getContentMap().size());
        this.cacheExecutor = new CmsTaskExecutor(dependency, preferencesManager, contentDatabaseManager);

        // Iterate over each content type and create fetcher for each
        for (String key : (Set<String>) dependency.getContentMap().keySet()) {
            // Content executors get 3 as their first argument, while the topics executor below
            // gets 2. Each one receives this manager and the shared error callback.
            this.fetcherMap.put(key, new CmsFetchExecutor(3, this, this.preferencesManager, this.dependency.getErrorCallback()));
        }

        String topicsFeedUrl = (String) this.dependency.getTopicMap().get(ICMSDependency.ContentType.TOPICS);
        // The topics entry is put after the content entries, so if the topics key equals a content
        // key, it replaces that content executor.
        if (topicsFeedUrl != null) {
            // Topics get their own fetch executor
            fetcherMap.put(topicsFeedUrl, new CmsFetchExecutor(2, this, this.preferencesManager, this.dependency.getErrorCallback()));
        }

    }
}
