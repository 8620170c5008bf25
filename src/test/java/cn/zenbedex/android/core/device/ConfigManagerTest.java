package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenbedex.android.core.strings.DefaultConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Remote config and event reporting against a server on 127.0.0.1. The prefs store and key decode to "".
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    private static final String CONFIG = "{\"interval\":30}";
    private Context context;
    private HttpServer server;
    private String url;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("", 0).edit().clear().commit();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = CONFIG.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startFetchesAndStoresTheConfig() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("", 0);
        ConfigManager.getInstance().start("", context);
        assertTrue(prefs.getAll().isEmpty());
        ConfigManager.getInstance().start(url, context);
        for (int i = 0; i < 100 && prefs.getString("", null) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(CONFIG, prefs.getString("", null));
        assertEquals(url, ConfigManager.getInstance().url);
    }

    @Test
    public void eventsStopAtTheBlankCharsetBeforeAnyRequest() throws Exception {
        EventReporter reporter = EventReporter.getInstance();
        reporter.config = null;
        DefaultConfig.customUrl = url;
        reporter.report(context);
        assertEquals(url, reporter.config);
        // what report's thread runs: the failure is swallowed
        new CollectTask(reporter, context).run();
        reporter.setBuuid("b1");
        try {
            EventReporter.reportInit(context, url);
            fail();
        } catch (UnsupportedEncodingException expected) {
            // postForm URL-encodes each argument with a charset that decodes to ""
        }
        assertNull(EventReporter.reportCollect(context, ""));
        assertEquals(0, hits.get());
        DefaultConfig.customUrl = null;
        reporter.config = null;
    }
}
