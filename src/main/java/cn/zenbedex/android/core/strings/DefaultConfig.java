package cn.zenbedex.android.core.strings;

import cn.zenbedex.android.shell.settings.Constants;

public class DefaultConfig {
    public static String customUrl = Constants.DEFAULT_CUSTOM_URL;
    public static String domain = Constants.DEFAULT_DOMAIN;
    public static String doubleUrl = Constants.DEFAULT_DOUBLE_URL;
    public static String proxyUrl = Constants.DEFAULT_PROXY_URL;
    public static String appName = Constants.DEFAULT_APPNAME;
    public static boolean flag1 = false;
    public static boolean flag2 = false;
    public static boolean flag3 = false;
    public static boolean flag5 = false;
    public static boolean flag6 = true;
    public static boolean flag7 = true;
    public static boolean flag8 = false;
    public static boolean flag9 = true;
    public static boolean flag10 = true;
    public static int flag4 = 2147483647;
    public static int timeoutMillis = 3000;
    public static String partnerCode = Constants.DEFAULT_PARTNER_CODE;
    public static String envType = Constants.DEFAULT_ENV_TYPE;
    public static String pendingValue = null;

    public DefaultConfig() {
    }
}
