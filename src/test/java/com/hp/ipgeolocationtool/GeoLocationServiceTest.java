/*
 * Checks that the geolocation service, given a SIM country and nothing else, hands a single region
 * result synchronously to a callback registered with a lifecycle, and marks that result as coming
 * from the SIM card.
 */
package com.hp.ipgeolocationtool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.GeoLocationCallback;
import unnamed.UserTimeRegionData;

/** The restricted-region check: offline, the region comes from the SIM card and reaches the registered screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoLocationServiceTest {

    @Test
    public void offlineRegionFallsBackToTheSimCountry() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the SIM country on Robolectric's shadow of the telephony service; the same "ie" is
        // expected back as the region's country.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ie");
        // Each lambda returns Unit.INSTANCE because Java must supply a value for a Kotlin function
        // type that returns Unit.
        GeoLocationService.INSTANCE.configure(new WeakReference<>(context), "", data -> Unit.INSTANCE,
                () -> false, e -> Unit.INSTANCE, (tag, message) -> Unit.INSTANCE, false);

        List<UserTimeRegionData> received = new ArrayList<>();
        GeoLocationCallback screen = new GeoLocationCallback() {
            @Override
            public void onUserTimeRegionLoaded(UserTimeRegionData data) {
                received.add(data);
            }

            @Override
            public void onGeoLocationError(GeoLocationServiceError error, UserTimeRegionData data) {
                throw new AssertionError("no error expected");
            }
        };
        // The registry starts in the INITIALIZED state and is never advanced; the callback is
        // registered against it in that state.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        GeoLocationService.INSTANCE.addCallback(screen, owner.getLifecycle());
        GeoLocationService.INSTANCE.requestRegion();

        // No waiting happens between the request and this check, so exactly one result must
        // already have been delivered on the calling thread.
        assertEquals(1, received.size());
        assertEquals("ie", received.get(0).getCountry());
        assertEquals(Source.SIMCARD, received.get(0).source);
    }
}
