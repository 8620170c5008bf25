package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenbedex.android.core.network.ReportEncoder;
import cn.zenbedex.android.core.strings.DefaultConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ProfileServer;

// Remote config and event reporting against the stand-in profile server. The prefs store is blank.
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    private static final String CONFIG = "{\"interval\":30}";
    private Context context;
    private ProfileServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("", 0).edit().clear().commit();
        server = new ProfileServer(CONFIG);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startFetchesAndStoresTheConfig() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("", 0);
        ConfigManager.getInstance().start("", context);
        assertTrue(prefs.getAll().isEmpty());
        ConfigManager.getInstance().start(server.url() + "/config", context);
        for (int i = 0; i < 100 && prefs.getString("config", null) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(CONFIG, prefs.getString("config", null));
    }

    @Test
    public void eventsGoToTheCustomUrlWithTheBuuidOfTheProfileCookie() throws Exception {
        String url = server.url() + "/profile";
        ReportEncoder.postForm(url, Collections.singletonMap("partnerCode", "p"), new byte[]{1}, 0);
        EventReporter reporter = EventReporter.getInstance();
        reporter.url = null;
        DefaultConfig.customUrl = url;
        reporter.report(context);
        for (int i = 0; i < 100 && server.events.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals("init", server.events.get(0).get("event"));
        assertEquals("collect", server.events.get(1).get("event"));
        assertEquals(java.util.UUID.nameUUIDFromBytes("p".getBytes()).toString(), server.events.get(1).get("buuid"));
        assertNull(EventReporter.reportCollect(context, ""));
        DefaultConfig.customUrl = null;
        reporter.url = null;
    }
}
