package cn.zenbedex.android.core.model;

/** The connected Wi-Fi network as DeviceNative reads it. */
public class WifiInfoData
{
    public String ssid;
    public String bssid;
}
