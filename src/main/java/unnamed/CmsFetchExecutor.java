/*
 * Runs CMS fetch tasks on a fixed-size pool and uses the afterExecute hook to queue each task's
 * follow-up. A finished TopicsFetcher updates the stored topic totals, caches its topics and
 * queues the next 50-wide range until the total is reached. A finished GlobalCardFetcher stores
 * the card total, saves its cards, may queue the next page, and then queues a CardListFetcher for
 * the same range. When that CardListFetcher finishes, it posts a status and caches the card list.
 * Statuses go to the first LiveCardList of progressListener when one is set, and exceptions thrown
 * inside the hooks go to errorReporting.
 */
package unnamed;

import com.contentful.java.cda.CDAArray;
import com.hp.babyplus.model.Status;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CmsFetchExecutor extends ThreadPoolExecutor {
    public final CmsFetchManager cmsScheduler;
    public final SyncTimestampStore cmsPreferencesManager;
    public final ErrorCallback errorReporting;
    /**
     * Raw Pair set through setProgressListener: getFirst is the LiveCardList that receives status
     * pairs, and getSecond is handed to new CardListFetchers. A null pair or a null element only
     * skips the post or falls back to a fresh LiveCardList.
     */
    public Pair progressListener;

    public CmsFetchExecutor(int numOfThreads, CmsFetchManager cmsScheduler, SyncTimestampStore cmsPreferencesManager, ErrorCallback errorReporting) {
        // Core and maximum sizes are equal, so the pool stays at numOfThreads workers; the queue
        // is unbounded, so execute queues tasks rather than rejecting them when all workers are
        // busy.
        super(numOfThreads, numOfThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());

        this.cmsScheduler = cmsScheduler;
        this.cmsPreferencesManager = cmsPreferencesManager;
        this.errorReporting = errorReporting;
    }

    /**
     * The next range comes from the finished task's own range, not from the stored fetched count,
     * and the new task also gets the stored last-updated value for topics.
     */
    public final void scheduleNextRange(TopicsFetcher runnable) {
        // Example: for a finished range whose last value is 100, the next task gets
        // IntRange(101, 150).
        execute(cmsScheduler.getCmsFactory().createRangeCard(new IntRange(runnable.getRange().getLast() + 1, 50 + runnable.getRange().getLast()), cmsPreferencesManager.getLastUpdatedTopics()));
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable throwable) {
        try {
            super.afterExecute(runnable, throwable);
            // A failed TopicsFetcher matches neither branch, so no status is posted and no further
            // topic range is queued.
            if (throwable != null) {
                if (runnable instanceof GlobalCardFetcher) {
                    Pair pair = progressListener;
                    if (pair != null) {
                        LiveCardList liveCardList = (LiveCardList) pair.getFirst();
                        if (liveCardList != null) {
                            liveCardList.postValue(new Pair<>(Status.ERROR, ((GlobalCardFetcher) runnable).getRange()));
                        }
                    }
                } else if (runnable instanceof CardListFetcher) {
                    Pair pair2 = progressListener;
                    if (pair2 != null) {
                        LiveCardList liveCardList2 = (LiveCardList) pair2.getFirst();
                        if (liveCardList2 != null) {
                            liveCardList2.postValue(new Pair<>(Status.ERROR, ((CardListFetcher) runnable).getSize()));
                        }
                    }
                }
            } else if (runnable instanceof TopicsFetcher) {
                // Must run before the check below, because updateFetchTotals stores the total that
                // getTotalTopics then reads. Example with total 120: ranges 1-50 and 51-100 each
                // queue a successor, while 101-150 has last value 150, which is not below 120, and
                // ends the chain.
                onCardsFetched((TopicsFetcher) runnable);
                if (((TopicsFetcher) runnable).getRange().getLast() < cmsPreferencesManager.getTotalTopics()) {
                    scheduleNextRange((TopicsFetcher) runnable);
                }
            } else if (runnable instanceof GlobalCardFetcher) {
                IntRange range = ((GlobalCardFetcher) runnable).getRange();
                String cardType = ((GlobalCardFetcher) runnable).getCardType();
                new StringBuilder().append("AfterExecute GlobalCardFetcher range is ").append(range).append(" for cardType ").append(cardType);
                // The result pair carries the total card count first and the card map second; with
                // no result the map is null and n is 0.
                Pair result = ((GlobalCardFetcher) runnable).getResult();
                HashMap globalCardArray = result != null ? (HashMap) result.getSecond() : null;
                Pair result2 = ((GlobalCardFetcher) runnable).getResult();
                int n = result2 != null ? ((Number) result2.getFirst()).intValue() : 0;
                // Stored before refetchGlobalCard runs, because that method reads the total back
                // from the store rather than from the result.
                cmsPreferencesManager.setTotalCards(((GlobalCardFetcher) runnable).getCardType(), n);
                BabyPlusLogger.info("CMSFetch", "Fetching globalCards: " + (globalCardArray != null ? globalCardArray.size() : null));
                if (globalCardArray != null) {
                    // Example: range 51-100 with n 120 gives true because 100 < 120.
                    boolean needRefetching = ((GlobalCardFetcher) runnable).getRange().getLast() < n;
                    if (!globalCardArray.isEmpty() || needRefetching) {
                        Pair result3 = ((GlobalCardFetcher) runnable).getResult();
                        saveGlobalCards(globalCardArray, (GlobalCardFetcher) runnable, result3 != null ? ((Number) result3.getFirst()).intValue() : 0);
                        // a full page of 50 was fetched, so more cards may remain
                        if (CollectionsKt.count(((GlobalCardFetcher) runnable).getRange()) == 50 && needRefetching) {
                            refetchGlobalCard((GlobalCardFetcher) runnable);
                        }
                    } else {
                        // Reached only with an empty map and no cards beyond this range, so the
                        // card type is marked updated and COMPLETED is posted instead of saving.
                        cmsPreferencesManager.markCardsUpdated(((GlobalCardFetcher) runnable).getCardType());
                        Pair pair4 = progressListener;
                        if (pair4 != null) {
                            LiveCardList liveCardList4 = (LiveCardList) pair4.getFirst();
                            if (liveCardList4 != null) {
                                liveCardList4.postValue(new Pair<>(Status.COMPLETED, ((GlobalCardFetcher) runnable).getRange()));
                            }
                        }
                    }
                    // Runs for every non-null map, empty or not, so a CardListFetcher follows each
                    // successful page.
                    launchCardFetcher((GlobalCardFetcher) runnable, globalCardArray);
                } else {
                    // A null map means no result came back; it is reported as ERROR and no
                    // CardListFetcher is queued.
                    Pair pair5 = progressListener;
                    if (pair5 != null) {
                        LiveCardList liveCardList5 = (LiveCardList) pair5.getFirst();
                        if (liveCardList5 != null) {
                            liveCardList5.postValue(new Pair<>(Status.ERROR, ((GlobalCardFetcher) runnable).getRange()));
                        }
                    }
                }
            } else if (runnable instanceof CardListFetcher) {
                IntRange cardRange = ((CardListFetcher) runnable).getSize();
                String cardType2 = ((CardListFetcher) runnable).getCardType();
                new StringBuilder().append("AfterExecute CardListFetcher range is ").append(cardRange).append(" for cardType ").append(cardType2);
                if (((CardListFetcher) runnable).getCardArray() == null) {
                    Pair pair6 = progressListener;
                    if (pair6 != null) {
                        LiveCardList liveCardList6 = (LiveCardList) pair6.getFirst();
                        if (liveCardList6 != null) {
                            liveCardList6.postValue(new Pair<>(Status.ERROR, ((CardListFetcher) runnable).getSize()));
                        }
                    }
                } else {
                    // A range count at or above the stored total means the fetch is COMPLETED. A full
                    // page of 50 below it is only PARTIALLY_COMPLETED.
                    if (((CardListFetcher) runnable).getSize().getLast() >= cmsPreferencesManager.getTotalCards(((CardListFetcher) runnable).getCardType())) {
                        Pair pair7 = progressListener;
                        if (pair7 != null) {
                            LiveCardList liveCardList7 = (LiveCardList) pair7.getFirst();
                            if (liveCardList7 != null) {
                                liveCardList7.postValue(new Pair<>(Status.COMPLETED, ((CardListFetcher) runnable).getSize()));
                            }
                        }
                    } else if (CollectionsKt.count(((CardListFetcher) runnable).getSize()) == 50) {
                        Pair pair8 = progressListener;
                        if (pair8 != null) {
                            LiveCardList liveCardList8 = (LiveCardList) pair8.getFirst();
                            if (liveCardList8 != null) {
                                liveCardList8.postValue(new Pair<>(Status.PARTIALLY_COMPLETED, ((CardListFetcher) runnable).getSize()));
                            }
                        }
                    } else {
                        Pair pair9 = progressListener;
                        if (pair9 != null) {
                            LiveCardList liveCardList9 = (LiveCardList) pair9.getFirst();
                            if (liveCardList9 != null) {
                                liveCardList9.postValue(new Pair<>(Status.COMPLETED, ((CardListFetcher) runnable).getSize()));
                            }
                        }
                    }
                    // Caches the extracted cards whichever of the three statuses was posted.
                    publishCardResults((CardListFetcher) runnable);
                }
            }
        } catch (Exception exception) {
            // Catching here keeps an exception from escaping the hook, which in ThreadPoolExecutor
            // would end the worker thread.
            errorReporting.onError("Error while remotefetchor afterExecute", exception);
        }
    }

    /**
     * Queues the next page only if the range's last value is below the stored total. For example,
     * last 100 with total 120 queues a copy, while last 150 queues nothing.
     */
    public final void refetchGlobalCard(GlobalCardFetcher runnable) {
        int count = runnable.getRange().getLast();
        BabyPlusLogger.info("CMSFetch", "Refetching globalcard " + cmsPreferencesManager.getTotalCards(runnable.getCardType()) + "  " + count);
        if (count < cmsPreferencesManager.getTotalCards(runnable.getCardType())) {
            execute(GlobalCardFetcher.Factory.copyWithNextPage(runnable));
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        try {
            if (runnable instanceof CardListFetcher) {
                IntRange cardRange = ((CardListFetcher) runnable).getSize();
                String cardType = ((CardListFetcher) runnable).getCardType();
                new StringBuilder().append(" CardListFetcher BeforeExecute range is ").append(cardRange).append(" for cardType ").append(cardType);
            } else if (runnable instanceof GlobalCardFetcher) {
                IntRange range = ((GlobalCardFetcher) runnable).getRange();
                String cardType2 = ((GlobalCardFetcher) runnable).getCardType();
                new StringBuilder().append(" GlobalCardFetcher BeforeExecute range is ").append(range).append(" for cardType ").append(cardType2);
                Pair pair = progressListener;
                if (pair != null) {
                    LiveCardList liveCardList = (LiveCardList) pair.getFirst();
                    if (liveCardList != null) {
                        liveCardList.postValue(new Pair<>(Status.PROGRESS, ((GlobalCardFetcher) runnable).getRange()));
                    }
                }
            }
            super.beforeExecute(thread, runnable);
        } catch (Exception exception) {
            errorReporting.onError("Error while remotefetchor beforeExecute", exception);
        }
    }

    public final void onCardsFetched(TopicsFetcher runnable) {
        updateFetchTotals(runnable);
        CmsFetchManager manager = cmsScheduler;
        manager.cacheInDb(manager.getCmsFactory().createTopicsList(runnable.getTopics()));
    }

    /**
     * Clamps the fetched count to the reported total; for example, range 101-150 with total 120
     * stores 120 as fetched and 120 as total. With no result nothing is stored, so the earlier
     * totals stay in effect.
     */
    public final void updateFetchTotals(TopicsFetcher runnable) {
        int count = runnable.getRange().getLast();
        CDAArray topicsArray = runnable.getResult();
        Integer totalCards = topicsArray != null ? topicsArray.total() : null;

        if (totalCards != null) {
            count = Math.min(totalCards.intValue(), runnable.getRange().getLast());
            cmsPreferencesManager.markTopicsUpdated();
            cmsPreferencesManager.setFetchedTopics(count);
            cmsPreferencesManager.setTotalTopics(totalCards);
        }
    }

    /**
     * The card list gets the status LiveCardList (the first element), or null when no listener is
     * set.
     */
    public final void publishCardResults(CardListFetcher runnable) {
        CmsFetchManager manager = cmsScheduler;
        CardFactory factory = manager.getCmsFactory();
        Pair pair = progressListener;
        manager.cacheInDb(factory.createCardList(runnable.getExtractedCardList(), runnable.getCardType(), runnable.getSize(), pair != null ? (LiveCardList) pair.getFirst() : null));
    }

    /**
     * The detail fetcher gets the second LiveCardList, or a new one when none is set, plus the
     * stored last-updated value for this card type.
     */
    public final void launchCardFetcher(GlobalCardFetcher fetcher, HashMap globalCardArray) {
        CardFactory factory = cmsScheduler.getCmsFactory();
        String cardType = fetcher.getCardType();
        Pair pair = progressListener;
        LiveCardList liveCardList;
        if (pair == null || (liveCardList = (LiveCardList) pair.getSecond()) == null) {
            liveCardList = new LiveCardList();
        }
        CardListFetcher newCardFetcher = factory.createCardDetails(cardType, liveCardList, globalCardArray, cmsPreferencesManager.getLastUpdated(fetcher.getCardType()));
        // Must be set before execute so that afterExecute reports on and judges the
        // CardListFetcher by the same range as the global page.
        newCardFetcher.setSize(fetcher.getRange());
        execute(newCardFetcher);
    }

    /**
     * total is the card count from the fetcher's result, or 0 when there is none, as computed by
     * the caller.
     */
    public final void saveGlobalCards(HashMap globalCardArray, GlobalCardFetcher fetcher, int total) {
        CmsFetchManager manager = cmsScheduler;
        manager.cacheInDb(manager.getCmsFactory().createGlobalCardList(globalCardArray, fetcher.getCardType(), fetcher.getRange(), total));
    }

    /**
     * The listener can be replaced or cleared at any time; each hook reads the field into a local
     * before its null checks.
     */
    public final void setProgressListener(Pair pair) {
        this.progressListener = pair;
    }
}
