package com.belvonix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.ads.identifier.internal.AdvertisingIdService;

import example.AppExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GAIDClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetCachedId() throws Exception {
        Field id = GAIDClient.class.getDeclaredField("advertisingIdentifier");
        id.setAccessible(true);
        id.set(null, null);
    }

    @Test
    public void answersWhatTheServiceGives() throws Exception {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService("ad-1", true));
        assertEquals("ad-1", AppExample.offMain(() -> GAIDClient.getAdvertisingTrackingId(app)));
        assertTrue(AppExample.offMain(() -> GAIDClient.isLimitedAdTracking(app)));
    }

    @Test(timeout = 10000) // the timeout interrupts a wait that would never end
    public void mainThreadCallReturnsInsteadOfWaitingForItself() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService("ad-2", false));
        long start = System.currentTimeMillis();
        assertNull(GAIDClient.getAdvertisingTrackingId(app));
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test
    public void idStaysNullWithoutService() throws Exception {
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        assertNull(AppExample.offMain(() -> GAIDClient.getAdvertisingTrackingId(app)));
    }
}
