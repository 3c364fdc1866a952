/*
 * Exercises RxEventBus with two owners. screen subscribes by the ForceUpdateEvent class and
 * launcher registers on channel 9769, both on the trampoline scheduler. Handlers therefore run
 * during the send or post call, and the lists can be checked right after. An InvalidTokenEvent
 * posted without a channel must reach neither list. Unregistering screen stops its deliveries
 * while leaving launcher's channel registration in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.hp.babyplus.events.ForceUpdateEvent;
import com.hp.babyplus.events.InvalidTokenEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's event bus: delivery by event class and by channel, and release by owner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxEventBusTest {

    @Test
    public void deliversByExactClassAndByChannelUntilTheOwnerUnregisters() {
        RxEventing bus = new RxEventBus();
        Object screen = new Object();
        Object launcher = new Object();
        List<Event> updates = new ArrayList<>();
        List<Event> results = new ArrayList<>();
        bus.subscribe(ForceUpdateEvent.class, screen, Schedulers.trampoline(), updates::add);
        bus.register(9769, launcher, Schedulers.trampoline(), results::add);

        ForceUpdateEvent update = new ForceUpdateEvent(ForceUpdateEvent.EventType.HARD_FORCE_UPDATE);
        bus.send(update);
        // values()[0] picks some ParseFlow constant; this event only has to reach neither list.
        bus.post(new InvalidTokenEvent(InvalidTokenEvent.ParseFlow.values()[0]));
        IntentResult result = new IntentResult(new Intent("done"));
        bus.post(9769, result);

        // One event each: the InvalidTokenEvent reached neither handler, and assertSame shows each
        // handler received the very instance that was sent.
        assertEquals(1, updates.size());
        assertSame(update, updates.get(0));
        assertEquals(1, results.size());
        assertSame(result, results.get(0));

        // Releases screen's class subscription, so the soft update sent next must not grow
        // updates.
        bus.unregister(screen);
        bus.send(new ForceUpdateEvent(ForceUpdateEvent.EventType.SOFT_FORCE_UPDATE));
        assertEquals(1, updates.size());
        // screen never registered on 9769, so this confirms the registration check is per owner as
        // well as per channel.
        assertFalse(bus.isRegistered(9769, screen));
        assertTrue(bus.isRegistered(9769, launcher));
    }
}
