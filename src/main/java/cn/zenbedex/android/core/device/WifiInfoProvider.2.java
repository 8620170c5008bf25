package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiInfoProvider implements InfoProviders.Provider {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiInfoProvider(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiInfoProvider create(Context context, WifiManager wifiManager) {
        return new WifiInfoProvider(context, wifiManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getWifiInfo(context, wifiManager);
    }
}
