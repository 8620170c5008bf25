package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.zenbedex.android.core.device.SensorListener;
import cn.zenbedex.android.core.device.DeviceCollector;
import cn.zenbedex.android.core.device.NetworkUtils;
import cn.zenbedex.android.core.device.EventReporter;
import cn.zenbedex.android.core.device.ConfigManager;
import cn.zenbedex.android.core.device2.SystemUtils;
import cn.zenbedex.android.core.network.ReportEncoder;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.strings.StringDecoder;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public static String requestId = "";
    public static long startTimeMillis = 0L;
    private static Context appContext = null;
    private long timeBegin = 0L;
    private long period = 0L;
    private boolean responseOk = false;
    private boolean requestSuccess = false;
    private DeviceCollector collector;
    private String response = "";
    private String token;

    public void collect(Context context, String envType, String merchantKey,
                        boolean verboseEnable, String callbackUrl, String serverUrl,
                        String defaultServerUrl, boolean fallbackEnabled,
                        boolean alwaysUseFallbackServer, CountDownLatch cdl,
                        String apiDomain, int timeout, String sessionId,
                        String ipRegionsString, boolean reportDisable, boolean autoSignaturesEnable,
                        boolean isSensorEnable, boolean encodeDisable,
                        String signatureKey, boolean parallelExecution, boolean
                                uploadPublicKey) {
        String response = "";
        this.timeBegin = System.currentTimeMillis();
        this.responseOk = false;
        this.requestSuccess = false;
        this.response = "";
        this.token = null;
        DefaultConfig.sensorsEnabled = isSensorEnable;
        this.collector = DeviceCollector.getInstance(context);
        appContext = context;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;

        DefaultConfig.envType = envType;
        DefaultConfig.debugEnabled = verboseEnable;
        DefaultConfig.customUrl = callbackUrl;
        DefaultConfig.doubleUrl = serverUrl;
        DefaultConfig.proxyUrl = defaultServerUrl;
        DefaultConfig.partnerCode = merchantKey;
        DefaultConfig.fallbackEnabled = fallbackEnabled;
        DefaultConfig.encodeDisable = encodeDisable;
        DefaultConfig.alwaysDemotion = alwaysUseFallbackServer;
        DefaultConfig.domain = apiDomain;
        DefaultConfig.timeoutMillis = timeout;
        DefaultConfig.ipRegionsString = ipRegionsString;
        DefaultConfig.autoSignaturesEnable = autoSignaturesEnable;
        DefaultConfig.signKey = signatureKey;
        DefaultConfig.reportDisable = reportDisable;
        DefaultConfig.parallelExecution = parallelExecution;
        DefaultConfig.uploadPublicKey = uploadPublicKey;

        if (appContext != null) {
            try {
                HelperJNI.setContext(appContext);
            } catch (Throwable e) {
                // The native library may not be loaded yet; load it and retry once
                try {
                    System.loadLibrary(decodeString("",99));
                    HelperJNI.setContext(appContext);
                } catch (Throwable ex) {
                }
            }
        }

        SensorManager sensorManager = null;
        SensorListener sensorListener = null;
        if (DefaultConfig.sensorsEnabled) {
            SensorListener.clearAll();
            sensorManager = (SensorManager) context.getSystemService("sensor");
            sensorListener = new SensorListener();
            registerSensorListeners(sensorManager, sensorListener);
        }

        CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
        LogUtil.info(decodeString("",112));
        try {
            HelperJNI.exprot(3, 4);
            HelperJNI.exprot(4, 0);
            startTimeMillis = System.currentTimeMillis();
            int collectResult = this.collector.collectAll();
            if (collectResult == 233) {
                if (!TextUtils.isEmpty(sessionId))
                    this.collector.setSessionId(sessionId);
                byte[] data = this.collector.getRawPayload();
                if (data != null) {
                    FMAgent.mStatus = FMAgent.STATUS_PROFILING;
                    CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decodeString("",8));
                    Map<String, String> args = new HashMap<String, String>();
                    args.put("partnerCode",
                            DefaultConfig.partnerCode);
                    args.put("sdkVersion", StringDecoder.sdkVersion);
                    this.timeBegin = System.currentTimeMillis();
                    if (DefaultConfig.alwaysDemotion) {
                        CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decodeString("",116));
                    } else {
                        String url;
                        if (!TextUtils.isEmpty(DefaultConfig.domain)) {
                            url = DefaultConfig.domain + StringDecoder.path;
                        } else if (DefaultConfig.envType != null&&
                                DefaultConfig.envType.equals(FMAgent.ENV_SANDBOX))
                            url = StringDecoder.sandboxUrl;
                        else if (DefaultConfig.envType != null &&
                                DefaultConfig.envType.equals(FMAgent.ENV_PRODUCTION))
                            url = StringDecoder.productionUrl;
                        else
                            url = StringDecoder.productionUrl;

                        int randomSuffix = new Random().nextInt(999999);
                        if (randomSuffix < 100000) randomSuffix += 100000;
                        requestId = "" + System.currentTimeMillis() + "" + randomSuffix;

                        if (DefaultConfig.customUrl != null) {
                            if (DefaultConfig.reportDisable)
                                response = ReportEncoder.postForm(DefaultConfig.customUrl,
                                        args, data, 1);
                            else {
                                response = ReportEncoder.postForm(DefaultConfig.customUrl,
                                        args, data, 0);
                            }

                            long timeEnd = System.currentTimeMillis();
                            if (SystemUtils.isDebuggable(appContext)) {
                                Log.i(decodeString("",55),
                                        decodeString("",61)
                                                + ReportEncoder.buildUrl(DefaultConfig.customUrl, args)
                                                + decodeString("",111)
                                                + decodeString("",41)
                                                + this.timeBegin
                                                + decodeString("",26)
                                                + timeEnd
                                                + decodeString("",110)
                                                + (timeEnd - timeBegin));
                            }
                        } else if (DefaultConfig.proxyUrl != null && DefaultConfig.doubleUrl != null) {
                            response = ReportEncoder.postForm(url, args, data, 2);
                            ReportEncoder.postForm(DefaultConfig.doubleUrl, args, data, 0);
                        } else if (DefaultConfig.proxyUrl != null) {
                            response = ReportEncoder.postForm(DefaultConfig.proxyUrl,
                                    args, data, 0);
                        } else if (DefaultConfig.doubleUrl == null) {
                            response = ReportEncoder.postForm(url, args, data, 2);
                        } else {
                            response = ReportEncoder.postForm(url, args, data, 2);
                            ReportEncoder.postForm(DefaultConfig.doubleUrl, args, data, 0);
                        }

                        if (response == null || "".equals(response)) {
                        }

                        JSONObject entity = new JSONObject(response);
                        if ("ok"
                                .equals(entity.optString("status"))) {
                            this.responseOk = true;
                            this.requestSuccess = true;
                            FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
                            this.token = entity.getString("token");
                            if (DefaultConfig.customUrl != null) {
                                String extra = entity.optString("extra");
                                if (!TextUtils.isEmpty(extra)) {
                                    ConfigManager.getInstance().start(extra,
                                            appContext);
                                }
                            }
                            EventReporter.getInstance().report(appContext);
                        } else if ("failed"
                                .equals(entity.optString("status"))) {
                            FMAgent.mStatus = FMAgent.STATUS_FAILED;
                            this.requestSuccess = false;
                            this.response = response;
                        } else {
                            this.requestSuccess = true;
                            FMAgent.mStatus = FMAgent.STATUS_FAILED;
                            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED,
                                    response);
                        }
                        CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
                    }
                }
            }
        } catch (JSONException e) {
            this.requestSuccess = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, response);
        } catch (Throwable e) {
            this.requestSuccess = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            JSONObject err = CollectorError.catchErr(e);
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, err);
        } finally {
            this.period = (System.currentTimeMillis() - this.timeBegin);
            if (cdl != null) {
                cdl.countDown();
            }
            if ((DefaultConfig.sensorsEnabled) &&
                    (sensorManager != null) && (sensorListener != null))
                sensorManager.unregisterListener(sensorListener);
            if (FMAgent.mfmCallBack != null)
                FMAgent.mfmCallBack.onEvent(buildReport(context));
        }
    }

    private void registerSensorListeners(SensorManager sensorManager, SensorListener listener) {
        if ((sensorManager != null) && (listener != null))
            try {
                Sensor localSensor;
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
                if ((localSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)) != null)
                    sensorManager.registerListener(listener, localSensor, SensorManager.SENSOR_DELAY_FASTEST);
            } catch (Exception e) {
            }
    }

    public String buildReport(Context context) {
        JSONObject report = new JSONObject();
        try {
            long timeCost = System.currentTimeMillis() - FMAgent.mStartInitTime;
            int materializedDays = (int) (timeCost / 86400000L);
            // Re-initialize synchronously when the last initialization is too old
            if ((materializedDays >= 15) && (context != null)) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                Thread.sleep(2500L);
            }

            report.put("sdkName", StringDecoder.sdkName);
            report.put("sdkVersion", StringDecoder.sdkVersion);
            report.put("appVersionInfo",
                    NetworkUtils.getAppVersionInfo(context));
            report.put("period", this.period);
            report.put("timeCost", timeCost);

            if ((!this.requestSuccess) &&
                    (!TextUtils.isEmpty(this.response))) {
                return this.response;
            }

            String deviceBodyStr;
            if (!this.responseOk) {
                String deviceJson = this.collector.getEncodedPayload(DefaultConfig.timeoutMillis);
                JSONObject errTmp = new JSONObject();
                String errorCode = CollectorError.getErrorCode();
                String errorMsg = CollectorError.getErrorMsg();
                String detail;
                try {
                    detail = HelperJNI.err0r(errorCode, errorMsg);
                } catch (Throwable e) {
                    detail = decodeString("",53) + e.getMessage();
                }
                errTmp.put("errorCode", errorCode);
                errTmp.put("detail", detail);
                errTmp.put("errorMsg", errorMsg);
                report.put("errTmp", errTmp);
                report.put("deviceJson", deviceJson);
                deviceBodyStr = BoxUtil.limitBox(report, DefaultConfig.timeoutMillis);
            } else {
                report.put("token", this.token);
                deviceBodyStr = report.toString();
            }
            deviceBodyStr = Base64.encodeToString(
                    deviceBodyStr.getBytes("UTF-8"), Base64.NO_WRAP);

            if ((materializedDays >= 1) && (materializedDays < 15) && (context != null)) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
            }
            LogUtil.info(decodeString("",11));
            return deviceBodyStr;
        } catch (Throwable e) {
            report = CollectorError.catchErr(e);
        }
        return report.toString();
    }

    // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key
    public static String decodeString(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] hexChars = data.toCharArray();
            byte[] decoded = new byte[length];
            for (int index = 0; index < length; ++index) {
                decoded[index] = (byte)(("" .indexOf(hexChars[(index * 2)])<< 4 | ("" .indexOf(hexChars[((index * 2)+ 1)]))));
            }
            byte keyByte = (byte) (key ^ 0);
            decoded[0] = ((byte)(decoded[0] ^ 0x48));
            byte prevByte = decoded[0];
            for (int idx = 1; idx < length; idx++) {
                byte temp = decoded[idx];
                decoded[idx] = ((byte)(prevByte ^ decoded[idx] ^ keyByte));
                prevByte = temp;
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
