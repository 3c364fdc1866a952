/*
 * Listens on an RxEventing bus and saves media from image sync responses. start keeps the bus,
 * then subscribes with the RxJava IO scheduler. The handler saves every MediaModel of an
 * AWSImageEvent of type SYNC_IMAGE_RESPONSE into the repository and ignores all other events.
 */
package unnamed;

import com.hp.babyplus.events.AWSImageEvent;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMonitor implements EventMonitor {
    /**
     * Set by start; until then getEventing throws instead of returning null.
     */
    public RxEventing eventing;

    public final BabyDataRepository babyRoomDatabaseManager;

    public final DatabaseManager databaseManager;

    public DatabaseMonitor(DatabaseManager databaseManager, BabyDataRepository babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        this.databaseManager = databaseManager;
        this.babyRoomDatabaseManager = babyRoomDatabaseManager;
    }

    /**
     * Takes the monitor and bus as arguments rather than using this. Items are saved with one call
     * each in list order, and an empty list saves nothing.
     */
    public static final void handleImageEvent(DatabaseMonitor handler, RxEventing eventing, Event event) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(eventing, "$eventing");
        if (event instanceof AWSImageEvent) {
            AWSImageEvent aWSImageEvent = (AWSImageEvent) event;
            if (aWSImageEvent.getType() == AWSImageEvent.Type.SYNC_IMAGE_RESPONSE) {
                for (MediaModel mediaModel : (List<MediaModel>) aWSImageEvent.getMediaList()) {
                    handler.babyRoomDatabaseManager.saveMedia(mediaModel);
                }
            }
        }
    }

    @Override
    public RxEventing getEventing() {
        RxEventing current = this.eventing;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventing");
        // Not reached, since the call above always throws.
        return null;
    }

    @Override
    public void start(RxEventing eventing) {
        Intrinsics.checkNotNullParameter(eventing, "eventing");
        // The bus is stored before subscribing, so getEventing already works when the first event
        // arrives.
        setEventing(eventing);
        io.reactivex.Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        eventing.subscribe(3, this, scheduler, event -> handleImageEvent(this, eventing, event));
    }

    public void setEventing(RxEventing eventing) {
        Intrinsics.checkNotNullParameter(eventing, "<set-?>");
        this.eventing = eventing;
    }

    @Override
    public void stop() {
        EventMonitor.DefaultImpls.stop(this);
    }
}
