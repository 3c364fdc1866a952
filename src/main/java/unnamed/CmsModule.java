/*
 * Singleton facade over stored and remotely fetched content cards and article topics.
 * Companion.init stores the dependency and builds a component from it. On the first call only, it
 * creates the instance, passes it to the component's inject, initialises its database and seeds
 * per-type state lists. Companion.getInstance throws until both dependency and instance exist.
 * Most read methods delegate to the local repository, while syncRemoteContent walks the per-type
 * maps and asks the remote repository to refresh each type and the topics.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hp.babyplus.injections.ICMSDependency;
import com.hp.babyplus.model.Card;
import com.hp.babyplus.model.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CmsModule {
    public static ModuleComponent moduleListener;
    public static CmsModule instance;
    public static ICMSDependency dependency;
    public static final Companion Companion = new Companion(null);
    /**
     * These repository and store fields are never assigned in this class, so they stay null until
     * something such as the component's inject sets them; the methods below call into them without
     * null checks.
     */
    public CardLocalRepository localContentRepository;
    public RemoteContentRepository remoteContentRepository;
    public CmsLocaleResolver cache;
    public SyncTimestampStore cmsPreferencesManager;
    public CmsCardStore cmsDatabaseManager;
    /**
     * Keyed by content type and filled by initializeStates from the dependency's content map keys;
     * syncRemoteContent iterates this map but passes the matching pendingCards entry to the remote
     * repository.
     */
    public final HashMap<String, LiveCardList> cardStates = new HashMap<>();
    /**
     * After initializeStates this map has the same keys as cardStates, but getCardState can add
     * new types on demand; consumeWriteCompleted reads and resets its entries.
     */
    public HashMap<String, LiveCardList> pendingCards = new HashMap<>();

    public CmsModule(DefaultConstructorMarker marker) {
        this();
    }

    public CmsModule() {}

    public static final ModuleComponent getModuleListener() {
        return moduleListener;
    }

    public static final CmsModule getInstance() {
        return instance;
    }

    public static final ICMSDependency getDependency() {
        return dependency;
    }

    public static final void setModuleListener(ModuleComponent moduleListener) {
        CmsModule.moduleListener = moduleListener;
    }

    public static final void setInstance(CmsModule instance) {
        CmsModule.instance = instance;
    }

    public static final void setDependency(ICMSDependency dependency) {
        CmsModule.dependency = dependency;
    }

    // Default-argument bridge: bit 0 and bit 1 of the mask replace the ids with "".
    public static Card findCard$default(CmsModule module, String cmsID, String cardId, int mask, Object marker) {
        // For example, mask 1 searches by cardId only, because findCard skips an empty cmsID; mask
        // 3 blanks both ids, so the result is null.
        return module.findCard((mask & 1) != 0 ? "" : cmsID, (mask & 2) != 0 ? "" : cardId);
    }

    public final void syncRemoteContent() {
        ICMSDependency dependency = CmsModule.dependency;
        // Nothing syncs, not even topics, when the dependency is missing or its personalisation
        // string is blank or whitespace-only.
        if (dependency != null && !StringsKt.isBlank(dependency.getPersonalisation())) {
            Set<Map.Entry<String, LiveCardList>> entries = cardStates.entrySet();
            for (Map.Entry<String, LiveCardList> entry : entries) {
                // A type present in cardStates but absent from pendingCards is skipped.
                LiveCardList cardState = pendingCards.get(entry.getKey());
                if (cardState != null) {
                    getRemoteContentRepository().syncEntry(entry, cardState);
                }
            }
            // Topics are refreshed only when the topic map holds a non-empty value under the
            // TOPICS key.
            CharSequence topics = (String) dependency.getTopicMap().get(ICMSDependency.ContentType.TOPICS);
            if (topics != null && topics.length() != 0) {
                getRemoteContentRepository().syncTopics();
            }
        }
    }

    public final boolean isDatabaseReady() {
        // This reads the static instance rather than this object, and treats a missing instance, a
        // missing store or a null readiness value as not ready.
        CmsModule instance = CmsModule.instance;
        if (instance != null) {
            CmsCardStore databaseManager = instance.getCmsDatabaseManager();
            if (databaseManager != null) {
                Boolean ready = databaseManager.isDatabaseReady();
                if (ready != null) {
                    return ready;
                }
            }
        }
        return false;
    }

    public final void initializeStates() {
        ICMSDependency dependency = CmsModule.dependency;
        if (dependency != null) {
            Map map = dependency.getContentMap();
            if (map != null) {
                Set keys = map.keySet();
                if (keys != null) {
                    for (String cardType : (Set<String>) keys) {
                        // Calling this again replaces both lists for every key, discarding
                        // whatever values they held.
                        cardStates.put(cardType, new LiveCardList());
                        pendingCards.put(cardType, new LiveCardList());
                    }
                }
            }
        }
    }

    public final List getContentBySequence(IntRange sequenceRange) {
        List list;
        try {
            list = getLocalContentRepository().getCardsInRange(sequenceRange);
        } catch (Exception e) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final ArrayList<Card> getTopicContent(String topicName, boolean isUpdateLocal) {
        return getLocalContentRepository().getCardsBasedOnTopic(topicName, isUpdateLocal);
    }

    public final Card findCard(String cmsID, String cardId) {
        // A non-empty cmsID takes precedence, and cardId is used only when cmsID is null or empty;
        // when both are null or empty the result is null.
        if (cmsID != null && cmsID.length() != 0) {
            return getLocalContentRepository().getCard(cmsID);
        }
        if (cardId != null && cardId.length() != 0) {
            return getLocalContentRepository().getCardByGlobalId(cardId);
        }
        return null;
    }

    public final LiveCardList observeCard(String cardType) {
        return getLocalContentRepository().fillDailyArticleCards(cardType, new LiveCardList());
    }

    public final ArrayList<Card> getCardList(String cardType) {
        // This does the same fill as observeCard but returns the list's current value, and a new
        // empty ArrayList is returned when that value is null.
        ArrayList list = (ArrayList) getLocalContentRepository().fillDailyArticleCards(cardType, new LiveCardList()).getValue();
        if (list == null) {
            list = null;
        }
        return list == null ? new ArrayList<>() : list;
    }

    public final CmsCardStore getCmsDatabaseManager() {
        return cmsDatabaseManager;
    }

    public final SyncTimestampStore getCmsPreferencesManager() {
        return cmsPreferencesManager;
    }

    public final int getCardCount(String cardType) {
        return getLocalContentRepository().getCountOfCards(cardType);
    }

    public final CardLocalRepository getLocalContentRepository() {
        return localContentRepository;
    }

    public final Card getCardByCmsId(String cmsId) {
        return getLocalContentRepository().getCardByCmsId(cmsId);
    }

    public final RemoteContentRepository getRemoteContentRepository() {
        return remoteContentRepository;
    }

    public final ArticleTopicItem getTopic(String topicId) {
        return getLocalContentRepository().getTopic(topicId);
    }

    public final List<ArticleTopicItem> getContentBySection(String section) {
        return getLocalContentRepository().getTopicsForSection(section);
    }

    // Returns true as soon as one card type has no stored preference value.
    public final boolean isSyncComplete() {
        boolean found = false;
        try {
            Iterator iterator = pendingCards.keySet().iterator();
            String cardType;
            SyncTimestampStore preferences;
            do {
                if (!iterator.hasNext()) {
                    return found;
                }
                cardType = (String) iterator.next();
                preferences = getCmsPreferencesManager();
            } while (!TextUtils.isEmpty(preferences.getLastUpdated(cardType)));
            // found is set only after a type whose timestamp is null or empty has been seen. So an
            // empty pendingCards map gives false, and so does any exception thrown while checking,
            // for example from a null store.
            found = true;
        } catch (Exception e) {}
        return found;
    }

    public final boolean hasCards(String cardType) {
        return getLocalContentRepository().hasCardsOfType(cardType);
    }

    public final boolean hasTopic(String topic, boolean isUpdateLocal) {
        return getLocalContentRepository().hasTopic(topic, isUpdateLocal);
    }

    public final LiveCardList getCardState(String cardType) {
        LiveCardList cardState = pendingCards.get(cardType);
        if (cardState != null) {
            return cardState;
        }
        // A missing type is created and stored, so later calls return the same list; the fallback
        // after the put guards only against a null read.
        pendingCards.put(cardType, new LiveCardList());
        LiveCardList created = pendingCards.get(cardType);
        return created == null ? new LiveCardList() : created;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        // Resets a completed database write back to idle and reports whether it happened.
        public final boolean consumeWriteCompleted(String cardType) {
            LiveCardList cardState = getInstance().getCardState(cardType);
            Pair pair = (Pair) cardState.getValue();
            // Only a pair whose first element is DATABASE_WRITE_COMPLETED counts. It is replaced
            // with IDLE while keeping the second element, so an immediate second call returns
            // false.
            if (pair != null && pair.getFirst() == Status.DATABASE_WRITE_COMPLETED) {
                cardState.setValue(new Pair<>(Status.IDLE, pair.getSecond()));
                return true;
            }
            return false;
        }

        public final CmsModule getInstance() {
            if (CmsModule.getDependency() == null || CmsModule.getInstance() == null) {
                throw new IllegalStateException("Please call initCmsModule with required dependencies from \"your application class\" before calling this method");
            }
            return CmsModule.getInstance();
        }

        public final void init(ICMSDependency iCMSDependency, Context context) {
            CmsModule.setDependency(iCMSDependency);
            // The component is rebuilt on every init call, even when the instance already exists.
            CmsModule.setModuleListener(CmsComponentFactory.builder().dependency(CmsModule.getDependency()).build());
            // Only the first init creates, injects and initialises the module; later calls leave
            // the existing instance and its maps untouched.
            if (CmsModule.getInstance() == null) {
                CmsModule.setInstance(new CmsModule(null));
                ModuleComponent component = CmsModule.getModuleListener();
                if (component != null) {
                    component.inject(CmsModule.getInstance());
                }
                CmsModule module = CmsModule.getInstance();
                if (module != null) {
                    CmsCardStore databaseManager = module.getCmsDatabaseManager();
                    if (databaseManager != null) {
                        // The store is initialised with the given context only if inject supplied
                        // one; initializeStates below runs either way.
                        databaseManager.initDatabase(context);
                    }
                }
                CmsModule created = CmsModule.getInstance();
                if (created != null) {
                    created.initializeStates();
                }
            }
        }
    }
}
