package cn.zenbedex.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.zenbedex.android.core.DeviceInfoCollector;
import cn.zenbedex.android.core.crypto.HexCodec;
import cn.zenbedex.android.core.device.DeviceCollector;
import cn.zenbedex.android.core.device.DeviceCollectorTest;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.shell.common.CollectorError;

import example.AppExample;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ProfileServer;

@RunWith(RobolectricTestRunner.class)
public class FMAgentTest {

    private Application app;
    private ProfileServer server;
    private final Map<String, Object> options = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceCollectorTest.registerAdvertisingIdService(app);
        DeviceCollectorTest.sendBatteryBroadcast(app);
        for (CollectorError.TYPE type : CollectorError.TYPE.values())
            CollectorError.remove(type);
        server = new ProfileServer("{\"interval\":30}");
        options.put("merchantKey", "merchant-7");
        options.put("apiDomain", server.url());
        options.put("callbackUrl", server.url() + "/profile");
        options.put("isSensorEnable", null);
    }

    @After
    public void tearDown() {
        server.stop();
        FMAgent.mfmCallBack = null;
        DefaultConfig.customUrl = DefaultConfig.domain = null;
        DefaultConfig.alwaysDemotion = false;
    }

    private String start() throws Exception {
        BlockingQueue<String> blackbox = new LinkedBlockingQueue<>();
        FMAgent.mfmCallBack = blackbox::add;
        FMAgent.initWithOptions(app, FMAgent.ENV_SANDBOX, options);
        return AppExample.offMain(() -> blackbox.poll(60, TimeUnit.SECONDS));
    }

    private static JSONObject decode(String blackbox) throws Exception {
        return new JSONObject(new String(Base64.decode(blackbox, 0), "UTF-8"));
    }

    @Test
    public void initWithOptionsProfilesTheDeviceAndHandsTheTokenToTheCallback() throws Exception {
        JSONObject report = decode(start());
        assertEquals(FMAgent.STATUS_SUCCESSFUL, FMAgent.mStatus);
        assertEquals("merchant-7", DefaultConfig.partnerCode);
        assertEquals(1, server.profiles.size());
        String token = HexCodec.toHex(MessageDigest.getInstance("SHA-256").digest(server.profiles.get(0)));
        assertEquals(token, report.getString("token"));
        SharedPreferences prefs = app.getSharedPreferences("", 0);
        for (int i = 0; i < 200 && (server.events.size() < 2 || prefs.getString("config", null) == null); i++)
            Thread.sleep(20);
        assertEquals("{\"interval\":30}", prefs.getString("config", null));
        assertEquals("init", server.events.get(0).get("event"));
        assertEquals("collect", server.events.get(1).get("event"));
    }

    @Test
    public void withNoServerTheBlackboxCarriesTheErrorAndThePayload() throws Exception {
        server.stop();
        JSONObject report = decode(start());
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertTrue(report.getJSONObject("errTmp").getString("errorMsg").contains("ERROR_PROFILE_FAILED"));
        JSONObject raw = new JSONObject(new String(DeviceCollector.getInstance(app).getRawPayload(), "UTF-8"));
        DeviceCollectorTest.assertHoldsTheRecordsThatFit(raw, decode(report.getString("deviceJson")), DefaultConfig.timeoutMillis);
    }

    @Test
    public void aRefusedProfileIsHandedBackAsTheServerSaidIt() throws Exception {
        options.put("merchantKey", null);
        DefaultConfig.partnerCode = null;
        assertEquals("{\"status\":\"failed\"}", start());
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertTrue(server.profiles.isEmpty());
    }

    @Test
    public void alwaysUsingTheFallbackServerSkipsTheUpload() throws Exception {
        options.put("alwaysUseFallbackServer", true);
        decode(start());
        assertEquals(FMAgent.STATUS_PROFILING, FMAgent.mStatus);
        assertTrue(CollectorError.getErrorMsg().contains("ERROR_ALWAYS_DEMOTION"));
        assertTrue(server.profiles.isEmpty());
    }

    @Test
    public void aSecondCollectReportsItsOwnOutcomeOnly() throws Exception {
        DeviceInfoCollector collector = new DeviceInfoCollector();
        FMAgent.mStartInitTime = System.currentTimeMillis();
        // first the server refuses the profile (no partner code), then no request is made at all
        for (boolean fallback : new boolean[]{false, true})
            AppExample.offMain(() -> {
                collector.collect(app, FMAgent.ENV_SANDBOX, null, false, server.url() + "/profile", null, null, false,
                        fallback, null, server.url(), DefaultConfig.timeoutMillis, null, null, false, false, false, false, null, false, false);
                return null;
            });
        JSONObject report = decode(collector.buildReport(app));
        assertTrue(report.getJSONObject("errTmp").getString("errorMsg").contains("ERROR_ALWAYS_DEMOTION"));
    }
}
