package com.belvonix.common.unity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import example.AppExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        UnityPlayer.currentActivity = null;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void contactUsSendsMailWithTextOnlyWhenGiven() {
        Utils.contactUs("a@b.c", "hi");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Choose Email Client", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Contact Us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("hi", mail.getStringExtra(Intent.EXTRA_TEXT));
        Utils.contactUs("a@b.c", "");
        assertFalse(((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void vibrateIgnoresCallsInsideRunningVibration() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 60_000);
        Utils.vibrate(500, 10);
        assertEquals(500, vibrator.getMilliseconds());
        Utils.vibrate(900, 10);
        assertEquals(500, vibrator.getMilliseconds());
    }

    @Test
    public void deviceReadsFromCurrentActivity() {
        assertTrue(Utils.getStatusBarHeight() > 0);
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", Utils.getAndroidId());
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("3567");
        assertEquals("", Utils.getImei());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("3567", Utils.getImei());
        assertFalse(Utils.getDeviceMac().isEmpty());
        assertFalse(Utils.getUserAgent().isEmpty());
    }

    @Test
    public void userAgentFromGameThreadWaitsForTheUiRead() throws Exception {
        Field userAgent = Utils.class.getDeclaredField("userAgent");
        userAgent.setAccessible(true);
        userAgent.set(null, null);
        assertNotNull(AppExample.offMain(Utils::getUserAgent));
    }

    @Test
    public void everyCallAnswersEmptyWithoutActivity() {
        UnityPlayer.currentActivity = null;
        Utils.contactUs("a@b.c", "hi");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, Utils.getStatusBarHeight());
        assertEquals("", Utils.getAndroidId());
        assertEquals("", Utils.getImei());
    }
}
