package cn.zenbedex.android.shell;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.zenbedex.android.core.device.DeviceCollectorTest;
import cn.zenbedex.android.core.strings.DefaultConfig;

import example.AppExample;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FMAgentTest {

    @Test
    public void initWithOptionsCollectsOnAThreadAndHandsTheBlackboxToTheCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceCollectorTest.registerAdvertisingIdService(app);
        DefaultConfig.extraConfig = "kept";
        BlockingQueue<String> blackbox = new LinkedBlockingQueue<>();
        FMAgent.mfmCallBack = blackbox::add;
        Map<String, Object> options = new HashMap<>();
        options.put("merchantKey", "merchant-7");
        options.put("timeout", 1500);

        FMAgent.initWithOptions(app, FMAgent.ENV_SANDBOX, options);
        String box = AppExample.offMain(() -> blackbox.poll(60, TimeUnit.SECONDS));

        assertEquals(options, FMAgent.mOptions);
        assertEquals("merchant-7", DefaultConfig.partnerCode);
        assertEquals(1500, DefaultConfig.timeoutMillis);
        assertEquals(FMAgent.ENV_SANDBOX, DefaultConfig.envType);
        assertEquals("kept", DefaultConfig.extraConfig);
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertEquals("java.io.UnsupportedEncodingException", new JSONObject(box).getString("type"));
        FMAgent.mfmCallBack = null;
        DefaultConfig.extraConfig = null;
    }
}
