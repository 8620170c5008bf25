package cn.zenbedex.android.shell.settings;

// The values DefaultConfig starts from. No server address: the URLs stay unset until the host sets them.
public class Constants {
    public static final String VERSION = "1.0.0";
    public static final String DEFAULT_CUSTOM_URL = null;
    public static final String DEFAULT_DOMAIN = null;
    public static final String DEFAULT_DOUBLE_URL = null;
    public static final String DEFAULT_PROXY_URL = null;
    public static final String DEFAULT_APPNAME = null;
    public static final String DEFAULT_PARTNER_CODE = null;
    public static final String DEFAULT_ENV_TYPE = "production";
}
