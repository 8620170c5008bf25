package cn.zenbedex.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.zenbedex.android.core.device.DeviceCollectorTest;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;

import example.AppExample;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceCollectorTest.registerAdvertisingIdService(app);
        for (CollectorError.TYPE type : CollectorError.TYPE.values())
            CollectorError.remove(type);
        FMAgent.mfmCallBack = null;
        FMAgent.mStartInitTime = System.currentTimeMillis();
    }

    private DeviceInfoCollector collect(boolean alwaysUseFallbackServer, CountDownLatch latch) throws Exception {
        DeviceInfoCollector collector = new DeviceInfoCollector();
        AppExample.offMain(() -> {
            collector.collect(app, FMAgent.ENV_SANDBOX, "merchant", false, null, null, null, false,
                    alwaysUseFallbackServer, latch, null, 3000, "session-1", null, false, false, false, false, null,
                    false, false);
            return null;
        });
        return collector;
    }

    @Test
    public void collectFailsTheUploadAndBuildReportGivesTheCaughtError() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        DeviceInfoCollector collector = collect(false, latch);
        assertEquals(0, latch.getCount());
        // the upload's blank literals fail inside ReportEncoder, before any request
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        JSONObject errors = new JSONObject(CollectorError.getErrorMsg());
        assertTrue(errors.getString("ERROR_PROFILE_FAILED").contains("ReportEncoder"));
        assertTrue(errors.has("ERROR_PROFILE_DELAY"));

        // the report is Base64 of bytes of a blank charset name: building it throws, the error is returned
        JSONObject report = new JSONObject(collector.buildReport(app));
        assertEquals("java.io.UnsupportedEncodingException", report.getString("type"));
        assertTrue(report.getJSONArray("stack").toString().contains("DeviceInfoCollector.buildReport"));
    }

    @Test
    public void alwaysUsingTheFallbackServerSkipsTheUpload() throws Exception {
        collect(true, null);
        assertEquals(FMAgent.STATUS_PROFILING, FMAgent.mStatus);
        JSONObject errors = new JSONObject(CollectorError.getErrorMsg());
        assertTrue(errors.has("ERROR_ALWAYS_DEMOTION"));
        assertFalse(errors.has("ERROR_PROFILE_FAILED"));
    }
}
