package cn.zenbedex.android.core.strings;

import cn.zenbedex.android.shell.settings.Constants;

public class DefaultConfig {
    public static String customUrl = Constants.DEFAULT_CUSTOM_URL;
    public static String domain = Constants.DEFAULT_DOMAIN;
    public static String doubleUrl = Constants.DEFAULT_DOUBLE_URL;
    public static String proxyUrl = Constants.DEFAULT_PROXY_URL;
    public static String appName = Constants.DEFAULT_APPNAME;
    public static boolean flag1 = false;
    public static boolean collectAppList = false;
    public static boolean collectRunningProcesses = false;
    public static boolean customTag = false;
    public static boolean fullSimCollection = true;
    public static boolean imeiEnabled = true;
    public static boolean cellScanDisabled = false;
    public static boolean flag9 = true;
    public static boolean flag10 = true;
    public static int flag4 = Integer.MAX_VALUE;
    public static int timeoutMillis = 3000;
    public static String partnerCode = Constants.DEFAULT_PARTNER_CODE;
    public static String envType = Constants.DEFAULT_ENV_TYPE;
    public static String pendingValue = null;
    public static boolean sensorsEnabled = false;
    public static boolean debugEnabled = false;
    public static boolean fallbackEnabled = false;
    public static boolean encodeDisable = false;
    public static boolean alwaysDemotion = false;
    public static String ipRegionsString = null;
    public static boolean autoSignaturesEnable = false;
    public static String signKey = null;
    public static boolean reportDisable = false;
    public static boolean parallelExecution = false;
    public static boolean uploadPublicKey = false;

    public DefaultConfig() {
    }
}
