package unnamed;

import com.hp.babyplus.injections.ICMSDependency;
import com.hp.babyplus.model.Status;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Runs the CMS module's database writes one at a time, in the order they were queued. A written
 * card list reports DATABASE_WRITE_COMPLETED for its range on its callback (the card state that
 * CmsModule.consumeWriteCompleted reads); a written page of global cards records how far that card
 * type has been fetched. A failed write is reported and reports nothing else.
 */
public final class CmsTaskExecutor extends ThreadPoolExecutor {
    public final ICMSDependency dependency;
    public final SyncTimestampStore preferencesManager;
    public final CmsCardStore contentDatabaseManager;

    public CmsTaskExecutor(ICMSDependency dependency, SyncTimestampStore preferencesManager, CmsCardStore contentDatabaseManager) {
        super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        this.dependency = dependency;
        this.preferencesManager = preferencesManager;
        this.contentDatabaseManager = contentDatabaseManager;
    }

    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        if (throwable != null) {
            dependency.getErrorCallback().onError("Error while writing CMS content", throwable);
        } else if (runnable instanceof CardLoadTask) {
            CardLoadTask task = (CardLoadTask) runnable;
            LiveCardList callback = task.getCallback();
            if (callback != null) {
                callback.postValue(new Pair<>(Status.DATABASE_WRITE_COMPLETED, task.getRange()));
            }
        } else if (runnable instanceof GlobalCardsTask) {
            GlobalCardsTask task = (GlobalCardsTask) runnable;
            preferencesManager.setFetchedCards(task.getCardType(), task.getRange().getLast());
        }
    }
}
