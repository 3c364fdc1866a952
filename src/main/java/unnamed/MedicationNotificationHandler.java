/*
 * Turns notification events for the medication tracker into scheduling calls. start subscribes to
 * event channel 15, handleEvent keeps only NotificationEvents whose tracker type is MEDICATION,
 * and handleMedicationEvent schedules medication moments on START and cancels them on any other
 * event type. The eventing object is held in a mutable field that start replaces, and stop
 * delegates to the EventMonitor default.
 */
package unnamed;

import com.hp.babyplus.events.NotificationEvent;
import com.hp.babyplus.model.TrackerType;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class MedicationNotificationHandler implements EventMonitor {
    public RxEventing eventing;
    public NotificationScheduler notificationHandler;

    public MedicationNotificationHandler(RxEventing eventing, NotificationScheduler notificationHandler) {
        Intrinsics.checkNotNullParameter(eventing, "eventing");
        Intrinsics.checkNotNullParameter(notificationHandler, "notificationHandler");
        this.eventing = eventing;
        this.notificationHandler = notificationHandler;
    }

    @Override
    public RxEventing getEventing() {
        return eventing;
    }

    @Override
    public void start(RxEventing eventing) {
        Intrinsics.checkNotNullParameter(eventing, "eventing");
        // Replaced before subscribing, so getEventing returns the instance this handler is
        // subscribed to.
        setEventing(eventing);
        io.reactivex.Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        // Listens on channel 15 with this handler as owner. Events are handled on the scheduler
        // from Schedulers.io(), not on the caller's thread.
        eventing.subscribe(15, this, scheduler, event -> handleEvent(this, event));
    }

    @Override
    public void stop() {
        EventMonitor.DefaultImpls.stop(this);
    }

    public void setEventing(RxEventing eventing) {
        Intrinsics.checkNotNullParameter(eventing, "<set-?>");
        this.eventing = eventing;
    }

    public final void handleMedicationEvent(NotificationEvent notificationEvent) {
        // Any type other than START, not only a dedicated stop type, cancels the medication
        // moments.
        if (notificationEvent.getNotificationEventType() == NotificationEvent.NotificationEventType.START)
            notificationHandler.scheduleMomentsOfType(TrackerType.MEDICATION.getTrackerType());
        else
            notificationHandler.cancelMomentsOfType(TrackerType.MEDICATION.getTrackerType());
    }

    /**
     * Static, with the handler passed explicitly, because the subscription lambda calls it; events
     * of other classes or tracker types are dropped with no effect.
     */
    public static final void handleEvent(MedicationNotificationHandler medicationNotificationHandler, Event event) {
        Intrinsics.checkNotNullParameter(medicationNotificationHandler, "this$0");
        if (event instanceof NotificationEvent) {
            NotificationEvent notificationEvent = (NotificationEvent) event;
            switch (notificationEvent.getTrackerType()) {
                case MEDICATION:
                    medicationNotificationHandler.handleMedicationEvent(notificationEvent);
                    break;
                default:
                    break;
            }
        }
    }
}
