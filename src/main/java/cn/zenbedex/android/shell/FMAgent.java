package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.core.DeviceInfoCollector;
import cn.zenbedex.android.core.strings.DefaultConfig;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The risk SDK's start: the app calls initWithOptions, and gets the blackbox through mfmCallBack. */
public class FMAgent
{
    public static final String ENV_SANDBOX = "sandbox";
    public static final String ENV_PRODUCTION = "production";
    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";

    public static volatile String mStatus = null;
    public static long mStartInitTime = 0L;
    public static Map mOptions = null;
    public static FMCallback mfmCallBack = null;

    public interface FMCallback
    {
        void onEvent(String blackbox);
    }

    // options are keyed by DeviceInfoCollector.collect's parameter names; a missing or null one takes DefaultConfig's value
    public static void initWithOptions(final Context context, final String env, final Map options)
    {
        mStartInitTime = System.currentTimeMillis();
        mOptions = options;
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                new DeviceInfoCollector().collect(context, env,
                        (String) option(options, "merchantKey", DefaultConfig.partnerCode),
                        (Boolean) option(options, "verboseEnable", DefaultConfig.debugEnabled),
                        (String) option(options, "callbackUrl", DefaultConfig.customUrl),
                        (String) option(options, "serverUrl", DefaultConfig.doubleUrl),
                        (String) option(options, "defaultServerUrl", DefaultConfig.proxyUrl),
                        (Boolean) option(options, "fallbackEnabled", DefaultConfig.fallbackEnabled),
                        (Boolean) option(options, "alwaysUseFallbackServer", DefaultConfig.alwaysDemotion),
                        (CountDownLatch) option(options, "cdl", null),
                        (String) option(options, "apiDomain", DefaultConfig.domain),
                        (Integer) option(options, "timeout", DefaultConfig.timeoutMillis),
                        (String) option(options, "sessionId", null),
                        (String) option(options, "ipRegionsString", DefaultConfig.ipRegionsString),
                        (Boolean) option(options, "reportDisable", DefaultConfig.reportDisable),
                        (Boolean) option(options, "autoSignaturesEnable", DefaultConfig.autoSignaturesEnable),
                        (Boolean) option(options, "isSensorEnable", DefaultConfig.sensorsEnabled),
                        (Boolean) option(options, "encodeDisable", DefaultConfig.encodeDisable),
                        (String) option(options, "signatureKey", DefaultConfig.signKey),
                        (Boolean) option(options, "parallelExecution", DefaultConfig.parallelExecution),
                        (Boolean) option(options, "uploadPublicKey", DefaultConfig.uploadPublicKey));
            }
        });
        thread.start();
    }

    private static Object option(Map options, String key, Object fallback)
    {
        Object value = options != null ? options.get(key) : null;
        return value != null ? value : fallback;
    }
}
