package com.belvonix.common.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Before
    public void clearCurrentActivity() {
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void launchShowsPlayerAndForwardsLifecycle() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belvonix.common");
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        UnityPlayerActivity activity = controller.get();
        assertEquals(R.xml.unity_network_security_config, activity.getApplicationInfo().networkSecurityConfigRes);
        assertEquals("com.belvonix.common:xml/unity_network_security_config", activity.getResources().getResourceName(R.xml.unity_network_security_config));
        UnityPlayer player = activity.mUnityPlayer;
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(player, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(player.isStarted() && player.isRunning());

        controller.pause();
        assertFalse(player.isRunning());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        controller.resume();
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "abc", 0, 0)));
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertEquals(4, player.getEventCount());

        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(2, player.getLowMemoryCount());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        config.fontScale = 1.3f;
        assertSame(activity, controller.configurationChange(config).get());
        assertSame(player, activity.mUnityPlayer);
        assertTrue(player.isRunning());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.getConfiguration().orientation);
        assertEquals(1.3f, player.getConfiguration().fontScale, 0f);
        activity.onWindowFocusChanged(true);
        assertTrue(player.isWindowFocused());

        controller.pause().stop();
        assertFalse(player.isStarted());
        controller.destroy();
        assertNull(UnityPlayer.currentActivity);
    }

    @Test
    public void secondLaunchFinishesWhileFirstIsAlive() {
        UnityPlayerActivity first = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayerActivity second = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertNull(second.mUnityPlayer);
        assertSame(first, UnityPlayer.currentActivity);
    }
}
