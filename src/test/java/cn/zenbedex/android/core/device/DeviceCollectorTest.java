package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.BatteryManager;
import android.util.Base64;

import cn.zenbedex.android.core.strings.DefaultConfig;

import com.google.android.gms.ads.identifier.internal.AdvertisingIdService;

import example.AppExample;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class DeviceCollectorTest {
    private Application app;
    private DeviceCollector collector;

    @Before
    public void setUp() throws Exception {
        Field instance = DeviceCollector.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SessionIdSupplier.withSessionId(null);
        DefaultConfig.customTag = false;
        DefaultConfig.sensorsEnabled = true; // as the isSensorEnable option sets it
        app = RuntimeEnvironment.getApplication();
        registerAdvertisingIdService(app);
        sendBatteryBroadcast(app);
    }

    @After
    public void tearDown() {
        DefaultConfig.sensorsEnabled = false;
    }

    /** Play services' advertising-id service, as the phone has it. */
    public static void registerAdvertisingIdService(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", false));
    }

    /** The sticky battery broadcast that every device has. */
    public static void sendBatteryBroadcast(Application app) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250));
    }

    /**
     * The text form holds the raw form's first records, each as it stands there, and stops at the one that
     * would pass the limit; how many fit depends on the host's own records (its /proc/cpuinfo among them).
     */
    public static void assertHoldsTheRecordsThatFit(JSONObject raw, JSONObject text, int limit) throws Exception {
        assertTrue(text.toString().length() <= limit && text.length() > 0 && text.length() < raw.length());
        Iterator<String> keys = raw.keys();
        for (int i = 0; i < text.length(); i++) {
            String key = keys.next();
            assertEquals(raw.getJSONObject(key).toString(), text.getJSONObject(key).toString());
        }
        String next = keys.next();
        assertTrue(text.put(next, raw.getJSONObject(next)).toString().length() > limit);
    }

    private JSONObject raw() throws Exception {
        return new JSONObject(new String(collector.getRawPayload(), "UTF-8"));
    }

    @Test
    public void collectAllFillsProbeDataFromTheProviders() throws Exception {
        collector = DeviceCollector.getInstance(app);
        SensorListener.clearAll();
        new SensorListener().onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))
                .setValues(new float[] {1f, 2f, 3f}).setTimestamp(1L).build());
        assertEquals(233, (int) AppExample.offMain(collector::collectAll));
        JSONObject raw = raw();
        // locale (readLocale, T34), the tag (readTag, T114), the advertising id (readAdvertisingId, T49) read through their providers
        assertEquals("en_US", raw.getJSONObject("T34").getString("value"));
        assertTrue(raw.getJSONObject("T34").getBoolean("flag"));
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                raw.getJSONObject("T114").getString("value"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", raw.getJSONObject("T49").getString("value"));
        // split probes: the app's name (readAppInfo, T0) and the display's width and height (readDisplayInfo, T32/T33)
        assertEquals(app.getPackageName(), raw.getJSONObject("T0").getString("value"));
        assertEquals(320, raw.getJSONObject("T32").getInt("value"));
        assertEquals(470, raw.getJSONObject("T33").getInt("value"));
        // with sensors on: the sensor list and the gravity samples
        assertEquals("[]", raw.getJSONObject("T126").getString("value"));
        assertEquals("[1.000000,2.000000,3.000000]", raw.getJSONObject("T52").getString("value"));

        collector.setSessionId("session-1");
        collector.updateTag("vip");
        raw = raw();
        assertEquals("session-1", raw.getJSONObject("T51").getString("value"));
        assertEquals("vip", raw.getJSONObject("T114").getString("value"));

        // the text form: Base64 of the records that fit the limit
        JSONObject text = new JSONObject(new String(Base64.decode(collector.getEncodedPayload(3000), 0), "UTF-8"));
        assertHoldsTheRecordsThatFit(raw, text, 3000);
    }
}
