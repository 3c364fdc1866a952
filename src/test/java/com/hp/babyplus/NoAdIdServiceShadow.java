package com.hp.babyplus;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The test device has no Google Play services, so its advertising-id service cannot be bound:
 * bindService answers false, as a device without the service does. Robolectric's own shadow
 * accepts every bind and connects it with no binder, and the Facebook SDK, which asks for the id
 * at each app start on AsyncTask's shared pool, would wait there for good. Set for all tests in
 * robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class NoAdIdServiceShadow extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !"com.google.android.gms.ads.identifier.service.START".equals(service.getAction())
                && super.bindService(service, connection, flags);
    }
}
