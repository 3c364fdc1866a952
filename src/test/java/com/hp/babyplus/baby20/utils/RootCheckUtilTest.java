/*
 * Sets the build fingerprint and tags through ShadowBuild, then calls the callback-based
 * RootCheckUtil.isDeviceRooted. It checks that the callback reports rooted for an emulator-style
 * fingerprint and for test-keys tags.
 */
package com.hp.babyplus.baby20.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootCheckUtilTest {

    /**
     * Polls up to 200 times, sleeping 10 ms and running the main looper on each pass, so a result
     * posted to the main thread gets delivered. It returns null if no answer came within about two
     * seconds.
     */
    private Boolean check() throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The callback stores the answer in the AtomicReference, which the loop reads from this
        // thread.
        RootCheckUtil.INSTANCE.isDeviceRooted(result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void emulatorAndTestKeyBuildsCountAsRooted() throws InterruptedException {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/release-keys");
        assertEquals(Boolean.TRUE, check());
        ShadowBuild.setFingerprint("vendor/phone/device:15/release-keys");
        ShadowBuild.setTags("test-keys");
        assertEquals(Boolean.TRUE, check());
    }
}
