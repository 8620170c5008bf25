package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.zenbedex.android.core.json.ProbeData;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.util.PayloadEncoder;
import cn.zenbedex.android.shell.common.CollectorError;

import com.google.android.gms.ads.identifier.internal.AdvertisingIdService;

import example.AppExample;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        DefaultConfig.extendedCollection = false;
        DefaultConfig.customTag = false;
        CollectorError.remove(CollectorError.TYPE.ERROR_TRANSFORM);
        app = RuntimeEnvironment.getApplication();
        collector = DeviceCollector.getInstance(app);
        registerAdvertisingIdService(app);
    }

    /** Play services' advertising-id service, as the phone has it. */
    public static void registerAdvertisingIdService(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", false));
    }

    private JSONObject raw() throws Exception {
        return new JSONObject(new String(collector.getRawPayload(), "UTF-8"));
    }

    @Test
    public void collectAllFillsProbeDataFromTheProviders() throws Exception {
        assertEquals(233, (int) AppExample.offMain(collector::collectAll));
        JSONObject raw = raw();
        // locale (readSingle, T34), the tag (read113, T114), the advertising id (read95, T49) read through their providers
        assertEquals("en_US", raw.getJSONObject("T34").getString("value"));
        assertTrue(raw.getJSONObject("T34").getBoolean("flag"));
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                raw.getJSONObject("T114").getString("value"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", raw.getJSONObject("T49").getString("value"));
        // the sensor list throws without a SensorManager: unset, the error as its label
        assertFalse(raw.getJSONObject("T126").getBoolean("flag"));
        assertTrue(raw.getJSONObject("T126").getString("label").contains("java.lang.NullPointerException"));
        // split probes (the app's name and version, T0/T1) split on a blank separator: left unset
        assertFalse(raw.getJSONObject("T0").getBoolean("flag"));
        assertEquals("", raw.getJSONObject("T0").getString("label"));
        // the elapsed time under a blank key, and extended sensors not collected
        assertTrue(raw.getJSONObject("T800").getString("value").startsWith("{\"\":"));
        assertFalse(raw.has("T52"));

        collector.setSessionId("session-1");
        collector.updateTag("vip");
        raw = raw();
        assertEquals("session-1", raw.getJSONObject("T51").getString("value"));
        assertEquals("vip", raw.getJSONObject("T114").getString("value"));

        // the text form decodes its bytes with a blank charset name: null, recorded as a transform error
        assertNull(collector.getEncodedPayload(3000));
        assertTrue(CollectorError.getErrorMsg().contains("ERROR_TRANSFORM"));
    }

    @Test
    public void encodesTheReadRecordsUpToTheLimit() throws Exception {
        ProbeData data = new ProbeData();
        data.read3(() -> "a");
        data.read7(() -> {
            throw new IllegalStateException("no");
        });
        String all = PayloadEncoder.encode(data, PayloadEncoder.FORMAT_RAW, Integer.MAX_VALUE);
        JSONObject json = new JSONObject(all);
        assertEquals(2, json.length());
        assertEquals("a", json.getJSONObject("T100").getString("value"));
        assertFalse(json.getJSONObject("T91").getBoolean("flag"));
        assertTrue(json.getJSONObject("T91").getString("label").contains("IllegalStateException"));

        String cut = PayloadEncoder.encode(data, PayloadEncoder.FORMAT_TEXT, all.length() - 1);
        assertEquals(1, new JSONObject(cut).length());
        assertEquals("{}", PayloadEncoder.encode(new ProbeData(), PayloadEncoder.FORMAT_RAW, 10));
    }
}
